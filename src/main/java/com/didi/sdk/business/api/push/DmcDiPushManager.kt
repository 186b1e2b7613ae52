package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.dpush.DPushClient
import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the message-center listeners: each hears, through the push client, the messages of its target types, the
 * payload read by Gson as the listener's type. A payload that cannot be read is dropped.
 */
class DmcDiPushManager private constructor() {

    private val adapters = ConcurrentHashMap<DmcDiPushListener<*>, DPushClient.PushListener>()

    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        listener ?: return
        // One adapter per listener: registering again reuses it, so unregister can find the
        // adapter the client holds.
        val adapter = adapters.getOrPut(listener) { adapterFor(listener) }
        listener.getTargetMsgTypes().forEach { DPushClient.getInstance().registerListener(it, adapter) }
    }

    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        listener ?: return
        // Unregistering a listener that was never registered does nothing.
        adapters.remove(listener)?.let { DPushClient.getInstance().unregisterListener(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun adapterFor(listener: DmcDiPushListener<*>): DPushClient.PushListener {
        val type = payloadType(listener.javaClass)
        return DPushClient.PushListener { msgType, payload ->
            val msg: Any? = try {
                // A String listener gets the raw payload; any other type is parsed from JSON.
                if (type == String::class.java) payload else Gson().fromJson<Any?>(payload, type)
            } catch (e: RuntimeException) {
                BusinessLogger.getInstance().error(TAG, "unreadable dmc msg $msgType", e)
                return@PushListener
            }
            try {
                (listener as DmcDiPushListener<Any?>).onReceived(DmcMsg(msgType, msg))
            } catch (t: Throwable) {
                BusinessLogger.getInstance().error(TAG, "dmc listener failed on $msgType", t)
            }
        }
    }

    /**
     * Only interfaces that each class in the chain names directly are checked, so a listener typed
     * through a sub-interface, or not typed at all, falls back to String.
     */
    private fun payloadType(cls: Class<*>): Type {
        var c: Class<*>? = cls
        while (c != null && c != Any::class.java) {
            for (t in c.genericInterfaces) {
                if (t is ParameterizedType && t.rawType == DmcDiPushListener::class.java) {
                    return t.actualTypeArguments[0]
                }
            }
            c = c.superclass
        }
        return String::class.java
    }

    companion object {
        private const val TAG = "DmcDiPushManager"
        private val INSTANCE = DmcDiPushManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
