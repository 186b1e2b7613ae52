/*
 * Sends a message-item switch tracking event, adding page and statistics content only when each is
 * non-null.
 */
package com.didi.sdk.business.core.msg.util

import com.didi.sdk.business.api.TrackManager

object HHMsgOmegaUtil {

    private var eventIdPrefix = "hh_" // 事件 id 前缀

    @JvmStatic
    fun trackMsgItemSwitch(page: String?, statisticsContent: String?) {
        val map = HashMap<String, String>()
        page?.let { map["page"] = it }
        statisticsContent?.let { map["statistics_content"] = it }
        // Event id becomes hh_msg_item_sw.
        TrackManager.getInstance().trackEvent("${eventIdPrefix}msg_item_sw",map)
    }

}
