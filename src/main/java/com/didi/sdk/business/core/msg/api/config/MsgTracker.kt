package com.didi.sdk.business.core.msg.api.config

/**
 * Holds the tracker that the message center was initialised with.
 */
object MsgTracker {

    /**
     * Volatile, so a tracker set on one thread is seen on the others.
     */
    @Volatile
    var delegate: ITrackerDelegate? = null

    interface ITrackerDelegate
}
