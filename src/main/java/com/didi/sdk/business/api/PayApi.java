package com.didi.sdk.business.api;

/**
 * The pay module's contract with the app.
 */
public interface PayApi {

    /**
     * Read by the pay module through PayManager.
     */
    interface PayConfig {
        String getAppKey();

        String getPayHost();

        String getBusinessId();

        int getPlatformType();
    }
}
