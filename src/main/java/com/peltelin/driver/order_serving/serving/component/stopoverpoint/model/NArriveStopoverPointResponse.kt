package com.peltelin.driver.order_serving.serving.component.stopoverpoint.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.order_serving.serving.model.StopoverPoint
import java.io.Serializable

/**
 * The answer to a stopover report: the text to speak and the order's stopovers as they now stand.
 */
class NArriveStopoverPointResponse(@SerializedName("data") val data: Data?) : BaseNetResponse() {

    /**
     * Either field is null when the answer leaves it out. stopoverPoints replaces the order's list
     * as a whole.
     */
    class Data(
        @SerializedName("tts_text") val ttsText: String?,
        @SerializedName("stopover_points") val stopoverPoints: List<StopoverPoint>?
    ) : Serializable
}
