/*
 * Reports dock check and dock switch events through the TrackManager singleton; each sends page,
 * dock_status and dock_status_sub as a map under its own event key.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.TrackManager

class AssistantWindowOmegaUtil {

    companion object {
        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            TrackManager.getInstance()
                .track("hh_dri_dock_ck", mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub))
        }

        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            // This takes the same three parameters as trackDockCheck and differs only in the event
            // key.
            TrackManager.getInstance()
                    .track("hh_dri_dock_sw", mapOf(
                        "page" to page,
                        "dock_status" to dock_status,
                        "dock_status_sub" to dock_status_sub))
        }
    }
}
