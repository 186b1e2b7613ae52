package com.kf.universal.base.log;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    /** Debug output. */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** Information that is kept, such as the params a request was built with. */
    public static void fi(String tag, String message) {
        Log.i(tag, message);
    }
}
