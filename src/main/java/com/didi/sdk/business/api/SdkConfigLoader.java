package com.didi.sdk.business.api;

import android.app.Application;

/**
 * A tracking config the app may be given from outside; none is given, so the app builds its own.
 */
public class SdkConfigLoader {

    private static final SdkConfigLoader INSTANCE = new SdkConfigLoader();

    public static SdkConfigLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Always null, so the app builds its own config.
     */
    public SdkConfig load(Application app) {
        return null;
    }
}
