/*
 * Models a network response whose optional data carries an icon URL, message text and display
 * duration. Its accessors fill in a localized success string and a shared helper constant whenever
 * the server leaves these fields out.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport.model

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import java.io.Serializable

class DrunkReportResult(@SerializedName("data") val data: Data?) : BaseNetResponse() {
    class Data(
            @SerializedName("icon_url") val iconUrl: String?,
            @SerializedName("content") val content: String?,
            @SerializedName("show_time")
            val showDurationInSecond: Int? = DrunkReportHelper.REPORT_RESULT_SHOW_DURATION_IN_SECOND
    ) : Serializable {
        fun getContentOrDefault(): String {
            return content ?: ContextProviderService.getInstance().context.getString(R.string.hh_main_drunk_report_succeed_tips)
        }

        fun getShowDurationInSecondOrDefault(): Int {
            // Null, zero or negative durations fall back to the helper constant, so a server value
            // of 0 or -3 gives the default, while 5 stays 5.
            return if (showDurationInSecond == null || showDurationInSecond <= 0) {
                DrunkReportHelper.REPORT_RESULT_SHOW_DURATION_IN_SECOND
            } else {
                showDurationInSecond
            }
        }
    }
}
