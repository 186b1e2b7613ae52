package com.didi.sdk.business.api;

import com.peltelin.driver.BuildConfig;

/**
 * The app's identity; readable before any init.
 */
public class AppInfoService {

    private static final AppInfoService INSTANCE = new AppInfoService();

    public static AppInfoService getInstance() {
        return INSTANCE;
    }

    public String getVersionInfo() {
        return BuildConfig.versionName + "(" + BuildConfig.versionCode + ")";
    }
}
