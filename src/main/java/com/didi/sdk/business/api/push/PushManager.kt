package com.didi.sdk.business.api.push

import android.app.Notification
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.dpush.DPushClient
import com.didi.support.notification.NotificationChannelHelper
import com.didichuxing.foundation.spi.ServiceLoader
import java.util.concurrent.ConcurrentHashMap

/**
 * The push connection: start connects the push client to the config's host and registers every push listener
 * provided to the SPI loader for its message type (the message-center ones through [DmcDiPushManager]); refresh
 * shows the push notification again with the config's title for the connection's state.
 */
class PushManager private constructor() {

    var config: PushConfig? = null
        private set

    /** One adapter per listener, so a later start registers the same one again, which the client keeps once. */
    private val adapters = ConcurrentHashMap<CommonDiPushListener, DPushClient.PushListener>()

    /** The title the push notification shows now. */
    var notificationTitle: String? = null
        private set

    /**
     * Calling start again reconnects and registers the listeners again with their kept adapters.
     */
    fun start(config: PushConfig) {
        this.config = config
        val client = DPushClient.getInstance()
        client.connect(config.pushHost)
        for (listener in ServiceLoader.load(CommonDiPushListener::class.java)) {
            // Keyed by the listener, so an instance seen before gets its earlier adapter.
            client.registerListener(listener.getTargetMsgType(), adapters.getOrPut(listener) {
                DPushClient.PushListener { type, payload ->
                    try {
                        listener.onReceived(payload)
                    } catch (t: Throwable) {
                        BusinessLogger.getInstance().error(TAG, "push listener failed on $type", t)
                    }
                }
            })
        }
        // The message-center listeners go through DmcDiPushManager, which reads their payload
        // types.
        ServiceLoader.load(DmcDiPushListener::class.java).forEach { DmcDiPushManager.getInstance().registerDmcDiPushListener(it) }
        refresh()
    }

    fun refresh() {
        // Nothing is shown before start, or without a notification config provider.
        val config = config ?: return
        val provider = config.callback?.getNotificationConfigProvider() ?: return
        // The title follows the connection state at this moment; refresh must run again when that
        // state changes.
        val title = if (DPushClient.getInstance().isConnected) {
            provider.getPushConnectedTitle()
        } else {
            provider.getPushDisconnectedTitle()
        }
        notificationTitle = title
        val channel = NotificationChannelHelper.getForegroundServiceChannelId(config.app)
        NotificationChannelHelper.showNotification(NOTIFICATION_ID, Notification.Builder(config.app, channel)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .setOngoing(true)
            .build())
    }

    companion object {
        private const val TAG = "PushManager"
        /**
         * Every refresh posts under this one id.
         */
        const val NOTIFICATION_ID = 0x7075
        private val INSTANCE = PushManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
