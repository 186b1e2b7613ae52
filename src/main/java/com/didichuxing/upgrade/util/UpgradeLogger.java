package com.didichuxing.upgrade.util;

import android.util.Log;

/**
 * The upgrade SDK's log.
 */
public class UpgradeLogger {

    public static void log(String tag, String msg) {
        // Info level, under the tag the caller passes.
        Log.i(tag, msg);
    }
}
