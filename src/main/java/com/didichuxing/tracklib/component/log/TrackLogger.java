package com.didichuxing.tracklib.component.log;

import android.util.Log;

/**
 * The track components' log: one line per call, under the caller's tag and method.
 */
public class TrackLogger {

    public static void log(String tag, String method, String msg) {
        // log("T", "init", "ok") writes "[init] ok" at debug level under tag T.
        Log.d(tag, "[" + method + "] " + msg);
    }
}
