package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What the security report starts with: the app, and whether it runs in company mode.
 */
public class SecurityInitInfo {

    private final Application application;
    /**
     * True in company mode.
     */
    private final boolean comMode;

    public SecurityInitInfo(Application application, boolean comMode) {
        this.application = application;
        this.comMode = comMode;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isComMode() {
        return comMode;
    }
}
