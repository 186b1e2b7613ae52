package com.kf.universal.base.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The universal-pay cache in shared preferences: single values such as the uuid and token, and
 * the params every request carries (each entry of the params file).
 */
public final class CacheUtil {
    private static final String CACHE_NAME = "universal_pay_cache";
    private static final String PARAMS_NAME = "universal_pay_params";

    private CacheUtil() {
    }

    /**
     * Returns null when the key is not cached.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static Map<String, Object> getCachedParams(Context context) {
        return new HashMap<String, Object>(
                context.getSharedPreferences(PARAMS_NAME, Context.MODE_PRIVATE).getAll());
    }
}
