package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.resources.appContext

/**
 * Broadcasts within the app.
 */
object BroadcastHelper {

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        // With no actions the filter matches nothing, so the receiver hears no broadcast.
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, filter)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // Removes it from every action it was registered for.
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver)
    }

    /** The intent of this action, filled by [fill], sent within the app. */
    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Unit) {
        val intent = Intent(action)
        // fill runs on the caller's thread before sending, so extras put on the intent arrive with
        // it.
        fill(intent)
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }
}
