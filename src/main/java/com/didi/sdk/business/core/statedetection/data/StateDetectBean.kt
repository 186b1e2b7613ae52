package com.didi.sdk.business.core.statedetection.data

import com.google.gson.annotations.SerializedName

/**
 * The result of a state detection: its status, title and type, the strong blocks (what keeps the driver from
 * getting orders), the time it took, a message, the weak blocks (features the driver may change) and their count.
 */
data class StateDetectBean(
    val status: Int = 0,
    val title: String? = null,
    val type: Int = 0,
    val strongInfo: List<StrongInfo>? = null,
    val duration: Int = 0,
    val message: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val count: Int = 0
) {
    /**
     * Field names follow the server's snake_case keys.
     */
    data class StrongInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("content") val content: String? = null,
        @SerializedName("event_id") val eventId: String? = null
    )

    data class WeakInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("content") val content: String? = null,
        @SerializedName("driver_features") val driverFeatures: List<DriverFeature>? = null
    ) {
        /**
         * One feature's key and value; updateDriverFeature sends a list of these back.
         */
        data class DriverFeature(
            @SerializedName("key") val key: String? = null,
            @SerializedName("value") val value: Int = 0
        )
    }
}
