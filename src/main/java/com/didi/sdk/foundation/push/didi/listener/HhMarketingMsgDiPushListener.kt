package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.CommonDiPushListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Listens to the marketing push: hands its body on as a JSON object, or null when the body is
 * missing or not a JSON object.
 */
abstract class HhMarketingMsgDiPushListener : CommonDiPushListener {

    abstract fun onReceive(data: JSONObject?)

    override fun getTargetMsgType(): Int = MSG_TYPE_MARKETING

    /**
     * A missing, malformed or non-object body (a JSON array too) reaches onReceive as null, so one
     * bad push never throws out of here.
     */
    override fun onReceived(msg: String?) {
        val data = try {
            msg?.let { JSONObject(it) }
        } catch (e: JSONException) {
            null
        }
        onReceive(data)
    }

    companion object {
        /** The message type the push server gives marketing messages. */
        const val MSG_TYPE_MARKETING = 101
    }
}
