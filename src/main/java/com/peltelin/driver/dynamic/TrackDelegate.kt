package com.peltelin.driver.dynamic

import com.didi.sdk.business.api.TrackManager
import com.lorretro.libdynamic.track.DynamicTracker

class TrackDelegate : DynamicTracker.TrackerDelegate {

    /**
     * Forwards name and params unchanged, including a null params map.
     */
    override fun trackEvent(
        name: String,
        params: MutableMap<String, Any?>?
    ) {
        TrackManager.getInstance().trackEvent(name, params)
    }

    override fun trackSampleEvent(
        eventId: String,
        params: Map<String, Any?>?,
        sampleRate: Float
    ) {
        // The sample rate from the caller is not forwarded; events are always tracked at 1.0
        TrackManager.getInstance().trackSampleEvent(eventId, params, 1.0f)
    }
}
