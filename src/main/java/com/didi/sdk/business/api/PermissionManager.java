package com.didi.sdk.business.api;

/**
 * The permission manager: ready once it has its config, when it tells the config's listener.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionConfig config;

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * config must not be null. The listener is called at once, before this returns.
     */
    public void setConfig(PermissionConfig config) {
        this.config = config;
        if (config.getListener() != null) {
            config.getListener().onReady();
        }
    }

    public PermissionConfig getConfig() {
        return config;
    }
}
