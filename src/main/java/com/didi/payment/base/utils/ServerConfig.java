package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.business.api.PayApi;
import com.didi.sdk.business.api.PayManager;

/**
 * The payment gateway of the current environment: the pay host of the app's pay config, which the
 * host setting points at the backend of a run or test.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    /**
     * Returns null while the app has set no pay config.
     */
    public static String getServerUrl(Context context) {
        // The config is read on every call, so a changed pay host applies from the next request
        // on.
        PayApi.PayConfig config = PayManager.getInstance().getPayConfig();
        return config == null ? null : config.getPayHost();
    }
}
