/*
 * Reports a "hh_receive_msg_sw" tracking event for a received dispatch message, carrying its id,
 * status and filter flag, plus the current dispatch's id and status when they are present.
 */
package com.didi.sdk.business.core.dispatch.util

import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.tools.utils.StringUtils

object DispatchOmegaUtil {


    fun reportReceiveMsg(dispatchId: String?, dispatchStatus: Int?, isFilter: Int, currentDispatchId: String?, currentDispatchStatus: Int?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["dispatch_id"] = dispatchId
        map["dispatch_status"] = dispatchStatus
        map["is_filter"] = isFilter
        // dispatch_id and dispatch_status are put even when null, but the current_* keys are left
        // out when empty or null.
        if (!StringUtils.isEmpty(currentDispatchId)) {
            map["current_dispatch_id"] = currentDispatchId
        }
        if (currentDispatchStatus != null) {
            map["current_dispatch_status"] = currentDispatchStatus
        }
        TrackManager.getInstance().track("hh_receive_msg_sw", map)
    }
}
