/*
 * Starts the SafetyGod SDK with a style chosen from app settings, a ClientInfo whose timeout and
 * risk score are read from LocationService each time the SDK asks, and a listener that opens URL
 * messages through BusinessApi. The listener holds the context given to init and uses it for every
 * later openUrl call.
 */
package com.peltelin.driver.app.third.safetygod

import android.content.Context
import com.didi.safety.god.ClientInfo
import com.didi.safety.god.MessageListener
import com.didi.safety.god.entry.SafetyGod
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationService
import com.peltelin.driver.app.AppSettings
import org.json.JSONObject

/**
 * 安全上帝初始化辅助
 */
object SafetyGodInitHelper {

    private const val TAG = "SafetyGodInitHelper"
    private const val URL = "https://security.driver-platform.example"

    @JvmStatic
    fun init(context: Context) {
        // Style is 1 by default and becomes 4 only when recommendation is disabled in AppSettings.
        var style = 1
        if (!AppSettings.isRecommendEnabled())
            style = 4
        BusinessLogger.getInstance().log(TAG, "style is:"+style)
        SafetyGod.init(context, object : ClientInfo {
            override fun getClientAppInfo(): String {
                return ""
            }

            override fun getTimeoutSeconds(): Double {
                return LocationService.getInstance().timeout;
            }

            override fun getRiskScore(): Double {
                return LocationService.getInstance().riskScore;
            }

        }, URL, style)
        SafetyGod.setMessageListener(object : MessageListener {
            override fun onMessage(jsonObject: JSONObject) {
            }

            override fun onMessage(url: String) {
                BusinessApi.getInstance().openUrl(context, url)
            }
        })
    }
}
