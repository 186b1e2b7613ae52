package com.didi.sdk.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal fun upConnectFail(map: MutableMap<String?, Any?>) {
    // Runs on the main dispatcher, so the IP stack lookup and tracking happen asynchronously;
    // callers must not reuse or clear the map afterwards.
    GlobalScope.launch(Dispatchers.Main) {
        // Map the detected IP stack type to its label, IPv4 when unknown
        val ipStack = when(PushClient.getClient().localIPStackDetect()) {
            0 -> "None"
            1 -> "IPv4"
            2 -> "IPv6"
            3 -> "Dual"
            else -> "IPv4"
        }
        // Mutates the caller's map before sending it as the event payload.
        map["ip_stack"] = ipStack
        EventTracker.getInstance().trackEvent("socket_conn_callback", map)
    }
}
