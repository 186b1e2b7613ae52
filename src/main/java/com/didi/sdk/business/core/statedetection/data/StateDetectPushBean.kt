package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/**
 * The state-detection push as it arrives: the strong and weak blocks are JSON strings inside it.
 */
data class StateDetectPushBean(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("strong_info") val strongInfoJson: String? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("message") val message: String? = null,
    @SerializedName("weak_info") val weakInfoJson: String? = null,
    @SerializedName("count") val count: Int = 0
)
