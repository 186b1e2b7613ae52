package com.didi.speech.res.log

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * The speech-resource module's event tracking, through Omega.
 */
object Tracker {

    @JvmStatic
    fun trackEvent(eventId: String, params: Map<String, Any>) {
        // params go to Omega as given; nothing is added or filtered.
        OmegaSDK.trackEvent(eventId, params)
    }
}
