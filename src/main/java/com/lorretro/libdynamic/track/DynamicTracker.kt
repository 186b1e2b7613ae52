package com.lorretro.libdynamic.track

/**
 * Tracking of dynamic cards; DynamicManager sets the app's delegate.
 */
object DynamicTracker {

    @JvmStatic
    var trackerDelegate: TrackerDelegate? = null

    interface TrackerDelegate {
        fun trackEvent(name: String, params: MutableMap<String, Any?>?)

        fun trackSampleEvent(eventId: String, params: Map<String, Any?>?, sampleRate: Float)
    }
}
