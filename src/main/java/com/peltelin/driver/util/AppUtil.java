package com.peltelin.driver.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.peltelin.driver.BuildConfig;

/**
 * App-wide helpers.
 */
public final class AppUtil {

    private AppUtil() {
    }

    /** The text a crash is logged as: the app and device it happened on, the thread, and the stack trace. */
    public static String createCrashMessage(Context context, Throwable t) {
        // The thread named is the caller's, so call this on the crashing thread. Device and
        // version values come from Build and BuildConfig.
        return "crash in " + context.getPackageName() + " " + BuildConfig.versionName + "(" + BuildConfig.versionCode + ")"
                + " on " + Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE
                + " thread " + Thread.currentThread().getName() + "\n" + Log.getStackTraceString(t);
    }
}
