package com.didi.sdk.business.core.carstatus

import com.didi.sdk.business.api.TrackManager

/**
 * Tracking of the order-boom intercept dialog: shown with its status, and a button tapped with its text.
 */
object CarStatusTracker {

    @JvmStatic
    fun reportStatus(status: Int) {
        // Both events carry the status under the same key, so shows and clicks can be matched by
        // it.
        TrackManager.getInstance().track("hh_order_boom_intercept_sw", mapOf("status" to status))
    }

    @JvmStatic
    fun reportClick(status: Int, buttonText: String) {
        TrackManager.getInstance().track("hh_order_boom_intercept_ck", mapOf("status" to status, "button_text" to buttonText))
    }
}
