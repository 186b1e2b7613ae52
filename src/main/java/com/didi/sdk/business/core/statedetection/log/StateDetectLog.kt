package com.didi.sdk.business.core.statedetection.log

import com.didi.sdk.business.api.TrackManager

/**
 * The state detection's log tag and tracking.
 */
object StateDetectLog {
    const val TAG = "StateDetect"

    object Track {
        /** A block of this type (1: strong) with this event id was shown. */
        @JvmStatic
        fun report(type: Int, eventId: String?) {
            // Type 1 is a strong block; eventId may be null and is sent as it is.
            TrackManager.getInstance().track("hh_state_detect_block_sw", mapOf("type" to type, "event_id" to eventId))
        }
    }
}
