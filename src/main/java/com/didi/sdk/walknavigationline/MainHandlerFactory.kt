/*
 * Builds a new Handler bound to the main thread's looper on every call.
 */
package com.didi.sdk.walknavigationline

import android.os.Handler
import android.os.Looper

/**
 * 获得MainHandler
 */
object MainHandlerFactory {

    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
