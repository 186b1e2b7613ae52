package com.didi.sdk.business.core.modesettings

import com.didi.sdk.business.api.TrackManager

/**
 * Tracking of the mode-settings page's good-order card: shown, and its detail button tapped.
 */
object ModeSettingsTrack {

    @JvmStatic
    fun trackShow() {
        // Sent with no params; show and tap differ only by event name.
        TrackManager.getInstance().track("hh_mode_good_order_card_sw", null)
    }

    @JvmStatic
    fun trackDetailClick() {
        TrackManager.getInstance().track("hh_mode_good_order_card_ck", null)
    }
}
