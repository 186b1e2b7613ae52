package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.core.msg.api.model.HomeMsg
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the messages received for the driver, newest first, for the message box.
 */
object HomeMsgHandler {

    private val messages = CopyOnWriteArrayList<HomeMsg>()

    @JvmStatic
    fun handle(msg: HomeMsg) {
        // Index 0 keeps the newest first; each add copies the whole list.
        messages.add(0, msg)
    }

    @JvmStatic
    fun getMessages(): List<HomeMsg> = messages
}
