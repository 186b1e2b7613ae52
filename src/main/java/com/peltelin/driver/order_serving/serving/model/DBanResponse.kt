/*
 * Models a network reply whose nullable data object Gson fills from the JSON keys named in the
 * annotations, alongside whatever fields the base response carries.
 */
package com.peltelin.driver.order_serving.serving.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 直接写一份检测是否被限制接单的接口数据
 */
class DBanResponse(@SerializedName("data")
                    val data: Data?) : BaseNetResponse() {

    /**
     * Status stays a raw Int, and no meaning for its values is set here.
     */
    class Data(
            @SerializedName("status")
            val status: Int,
            @SerializedName("toast_text")
            val toastText: String,
            @SerializedName("has_baned_title")
            val hasBanedTitle: String) : Serializable {
    }

}
