package com.didi.sdk.business.api.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.dpush.DPushClient
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * The push connection: start connects the push client to the config's host and registers every push listener
 * provided to the SPI loader for its message type; refresh shows the push notification again with the config's
 * title for the connection's state.
 */
class PushManager private constructor() {

    var config: PushConfig? = null
        private set

    /** The title the push notification shows now. */
    var notificationTitle: String? = null
        private set

    fun start(config: PushConfig) {
        this.config = config
        val client = DPushClient.getInstance()
        client.connect(config.pushHost)
        for (listener in ServiceLoader.load(CommonDiPushListener::class.java)) {
            client.registerListener(listener.getTargetMsgType()) { type, payload ->
                try {
                    listener.onReceived(payload)
                } catch (t: Throwable) {
                    BusinessLogger.getInstance().error(TAG, "push listener failed on $type", t)
                }
            }
        }
        refresh()
    }

    fun refresh() {
        val config = config ?: return
        val provider = config.callback?.getNotificationConfigProvider() ?: return
        val title = if (DPushClient.getInstance().isConnected) {
            provider.getPushConnectedTitle()
        } else {
            provider.getPushDisconnectedTitle()
        }
        notificationTitle = title
        val manager = config.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_LOW))
        manager.notify(NOTIFICATION_ID, Notification.Builder(config.app, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(title)
            .setOngoing(true)
            .build())
    }

    companion object {
        private const val TAG = "PushManager"
        private const val CHANNEL = "push_connection"
        const val NOTIFICATION_ID = 0x7075
        private val INSTANCE = PushManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
