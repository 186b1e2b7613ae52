package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver

/**
 * Broadcasts within the app, under the names some callers use.
 */
object BroadcastUtils {

    @JvmStatic
    fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        // The spread passes the actions on one by one as BroadcastHelper's varargs.
        BroadcastHelper.register(receiver, *actions)
    }

    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        BroadcastHelper.unregister(receiver)
    }
}
