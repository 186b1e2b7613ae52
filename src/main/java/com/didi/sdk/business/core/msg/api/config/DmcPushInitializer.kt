package com.didi.sdk.business.core.msg.api.config

/**
 * Sets up the message center's push side: the tracker it reports with.
 */
object DmcPushInitializer {

    @JvmStatic
    fun initialize(tracker: MsgTracker.ITrackerDelegate?) {
        // Null is allowed and leaves the message center without a tracker.
        MsgTracker.delegate = tracker
    }
}
