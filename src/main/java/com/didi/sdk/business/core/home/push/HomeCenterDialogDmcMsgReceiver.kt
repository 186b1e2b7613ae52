/*
 * Handles push messages of type 991003 by reading the JSON payload, logging it, parsing it into a
 * dialog model and passing the result to HomeCenterDialogManager. A message with no msg or no
 * msgJson is dropped before logging.
 */
package com.didi.sdk.business.core.home.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.push.DmcMsg
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.core.home.component.widgets.banner.HomeCenterDialogManager
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.business.core.home.model.HomeCenterDialogMsg
import com.google.gson.Gson

class HomeCenterDialogDmcMsgReceiver : DmcDiPushListener<HomeCenterDialogMsg?> {
    override fun onReceived(dmcMsg: DmcMsg<HomeCenterDialogMsg?>) {

        val msg = dmcMsg.msg
        val msgJson = msg?.msgJson ?: return

        BusinessLogger.getLogger().apply {
            info("HomeDmcDialogManager -> ", "homeCenterDialog dmc msgType = " + getTargetMsgTypes()[0] + ", msgJson = " + msgJson)
        }

        // A parse failure gives null, and that null is still passed to show.
        val entity = parseFromDmcJson(msgJson)
        HomeCenterDialogManager.show(entity)
    }


    private fun parseFromDmcJson(msgJson: String): HomeCenterDialogModel? {
        return try {
            Gson().fromJson(msgJson, HomeCenterDialogModel::class.java)
        } catch (_: Throwable) {
            null
        }
    }

    override fun getTargetMsgTypes() = intArrayOf(991003)
}
