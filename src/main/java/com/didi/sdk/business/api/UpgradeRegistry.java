package com.didi.sdk.business.api;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

/**
 * Holds the upgrade config the upgrade SDK reads.
 */
public class UpgradeRegistry {

    private static final UpgradeRegistry INSTANCE = new UpgradeRegistry();

    private SimpleUpgradeConfigAdapter config;

    public static UpgradeRegistry getInstance() {
        return INSTANCE;
    }

    public void register(SimpleUpgradeConfigAdapter config) {
        this.config = config;
    }

    public SimpleUpgradeConfigAdapter getConfig() {
        return config;
    }
}
