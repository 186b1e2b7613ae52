package com.sdk.poibase;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The part of a POI request's parameters that every request carries: the platform, the system and app versions and
 * the language.
 */
public class CommonParam implements Serializable {

    /**
     * Builds a new map on each call, so a caller can add keys to it without changing another
     * request's params.
     */
    public Map<String, Object> buildBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("lang", Locale.getDefault().toLanguageTag());
        // If the app version cannot be read, it is sent as an empty string and the other params
        // are still returned.
        try {
            params.put("app_version",
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            params.put("app_version", "");
        }
        return params;
    }
}
