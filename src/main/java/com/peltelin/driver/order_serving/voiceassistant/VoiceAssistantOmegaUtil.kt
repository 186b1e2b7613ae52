/*
 * Sends a tracking event for a voice assistant card being shown, with the order id attached when
 * given.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.TrackManager

class VoiceAssistantOmegaUtil {
    companion object{
        @JvmStatic
        fun voiceAssistantCardShow(orderId:String?){
            val params = mutableMapOf<String,Any>()
            // With a null order id the event goes out with empty parameters.
            orderId?.let {
                params.put("order_id", it)
            }
            TrackManager.getInstance().trackEvent("hh_voice_assistant_card_sw", params)

        }
    }
}
