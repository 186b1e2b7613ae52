package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter;

/**
 * An upgrade config the app may be given from outside; none is given, so the app registers its own.
 */
public class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public SimpleUpgradeConfigAdapter getConfig(Application app) {
        // Always null, so a caller needs a config of its own to fall back on.
        return null;
    }
}
