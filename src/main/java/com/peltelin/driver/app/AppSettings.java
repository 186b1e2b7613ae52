package com.peltelin.driver.app;

import com.didi.sdk.tools.utils.resources.AppContextHolderKt;
import com.peltelin.driver.R;

/**
 * App settings from values/service_layer.xml: the key the pay module is registered with, and whether the app
 * shows recommendations.
 */
public final class AppSettings {

    private AppSettings() {
    }

    public static String getAppKey() {
        return AppContextHolderKt.getAppContext().getString(R.string.app_info_pay_app_key);
    }

    public static boolean isRecommendEnabled() {
        return AppContextHolderKt.getAppContext().getResources().getBoolean(R.bool.app_info_recommend_enabled);
    }
}
