package com.didi.onehybrid.util.log

import android.util.Log

object FusionLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        // Logs at debug level under the caller's own tag, with no prefix.
        Log.d(tag, message)
    }
}
