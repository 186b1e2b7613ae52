package com.peltelin.driver.order_serving.serving.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A stopover of the order's route. status 0 is not yet reached.
 */
class StopoverPoint(
    @SerializedName("stop_id") val stopId: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("poi_id") val poiId: String? = null
) : Serializable
