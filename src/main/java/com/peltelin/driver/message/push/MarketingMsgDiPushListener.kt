/*
 * Handles marketing push payloads: the JSON object is turned back into a string, parsed with Gson
 * into a HomeMsg and stamped with the current driver's uid, then handed to HomeMsgHandler. Null
 * payloads and payloads that fail JSON parsing are dropped, and parse failures are logged.
 */
package com.peltelin.driver.message.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.msghandle.HomeMsgHandler
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.json.JSONObject

@ServiceProvider(CommonDiPushListener::class)
class MarketingMsgDiPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // A null payload is ignored, so the handler is never called for it.
        if (data != null) {
            parseHomeMsg(data.toString())?.also {
                HomeMsgHandler.handle(it)
            }
        }
    }

    // Parses the push payload and tags the message with the current driver's uid.
    private fun parseHomeMsg(json: String?): HomeMsg? {
        return try {
            val msg = Gson().fromJson(json, HomeMsg::class.java)
            // The safe call is needed because Gson yields null rather than an object for null or
            // empty JSON text.
            msg?.mUid = DriverInfoService.getInstance().getUid()
            msg
        } catch (e: JsonSyntaxException) {
            BusinessLogger.getInstance().error("HomeMsg", "Failed to parse data. ", e)
            null
        }
    }

}
