package com.didichuxing.upgrade.util;

import android.content.Context;

/**
 * The package of the app being upgraded, taken from its context once.
 */
public class AppIdentity {
    private static String packageName;

    public static void init(Context context) {
        packageName = context.getPackageName();
    }

    /**
     * Null until init runs; a later init replaces it.
     */
    public static String getPackageName() {
        return packageName;
    }
}
