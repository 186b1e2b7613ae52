package com.didi.sdk.business.core.assistantwindow.api.model

import com.google.gson.annotations.SerializedName

/**
 * The dock's order-boom config: the boom ranges in time order (server seconds) and how many seconds before a
 * range's start the boom counts as coming.
 */
data class OrderBoomConf(
    @SerializedName("time_diff") private val timeDiff: Long? = null,
    @SerializedName("boom_ranges") private val boomRanges: List<BoomRange>? = null
) {
    /**
     * With time_diff 300 and a range starting at 1000, the boom counts as coming from 700.
     */
    fun getTimeDiff(): Long? = timeDiff

    fun getBoomRanges(): List<BoomRange>? = boomRanges

    /**
     * Every field has a default, so there is a no-arg constructor and a field missing from the
     * JSON stays null.
     */
    data class BoomRange(
        @SerializedName("start_time") private val startTime: Long? = null,
        @SerializedName("end_time") private val endTime: Long? = null
    ) {
        fun getStartTime(): Long? = startTime

        fun getEndTime(): Long? = endTime
    }
}
