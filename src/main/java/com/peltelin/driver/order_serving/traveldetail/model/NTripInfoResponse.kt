package com.peltelin.driver.order_serving.traveldetail.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The trip detail's answer.
 */
class NTripInfoResponse : BaseNetResponse() {

    /** A tip above the trip detail: its text, colours ("#RRGGBB") and icon url. */
    class Tips(
        @SerializedName("tips_text") val tipsText: String? = null,
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("font_color") val fontColor: String? = null,
        @SerializedName("tips_icon") val tipsIcon: String? = null
    ) : Serializable
}
