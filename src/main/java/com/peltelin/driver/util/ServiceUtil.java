package com.peltelin.driver.util;

import android.content.Context;

/**
 * System services looked up by name; null when the context is null or has no such service.
 */
public final class ServiceUtil {

    private ServiceUtil() {
    }

    public static Object getSystemService(Context context, String name) {
        if (context == null) {
            return null;
        }
        // A lookup that throws is returned as null, the same as an unknown name.
        try {
            return context.getSystemService(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
