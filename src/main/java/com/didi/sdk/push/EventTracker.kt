package com.didi.sdk.push

import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * The push module's events, sent to Omega with their attributes.
 */
class EventTracker private constructor() {

    fun trackEvent(eventId: String, attrs: Map<String?, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
