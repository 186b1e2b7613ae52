package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The answer to the report-info request; data is present when the order has a report question.
 */
class DrunkReportInfo(@SerializedName("data") val data: Data?) : BaseNetResponse() {

    /**
     * It has no fields. Only whether data is non-null carries meaning.
     */
    class Data : Serializable
}
