/*
 * Starts the push connection at app startup and keeps its notification in step with the driver's
 * online state. init builds a push config and starts the push manager. The config's callback
 * supplies a notification provider and no extra upload params. init then registers this object as
 * an online-state listener, so that going online or offline refreshes the push. The disconnected
 * title is chosen each time it is asked for, from the current online state.
 */
package com.peltelin.driver.app.third.push

import android.app.Application
import android.os.Bundle
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.api.push.PushConfig
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R

/**
 * 推送业务工程初始化辅助类
 *
 * 出车/收车时刷新推送通知。
 *
 * Push initialization helper for business engineering
 */
object PushInitHelper : OnlineStateBusinessServiceProvider.OnlineStateListener {

    @JvmStatic
    fun init(app: Application) {
        PushManager.getInstance().start(PushConfig.Builder()
            .app(app)
            .needHandleKickOffError(false)
            .pushHost(RequestEnvService.getInstance().pushHost)
            .callback(object : PushConfig.Callback {
                override fun getNotificationConfigProvider(): PushConfig.NotificationConfigProvider? {
                    return NotificationConfigProviderImpl()
                }

                override fun getExtraPushUploadParams(): MutableMap<String, Any>? {
                    return null
                }
            })
            .build())

        // Registered after start, so onStartOff and onEndOff only ever refresh a push manager that
        // init has already started.
        OnlineStateBusinessService.getInstance().addListener(this)
    }

    override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        // Both transitions refresh the same way; the online flag is not passed along but read
        // later by the provider.
        PushManager.getInstance().refresh()
    }

    override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
        PushManager.getInstance().refresh()
    }

    private class NotificationConfigProviderImpl : PushConfig.NotificationConfigProvider {
        override fun getPushConnectedTitle(): String {
            return ""
        }

        override fun getPushConnectingTitle(): String {
            return ""
        }

        override fun getPushDisconnectedTitle(): String {
            // Read on each call, so after a refresh the title matches whether the driver is online
            // at that moment.
            return if (OnlineStateBusinessService.getInstance().isOnline()) {
                ResourceUtils.getString(R.string.hh_main_push_notification_online_content)
            } else {
                ResourceUtils.getString(R.string.hh_main_push_notification_end_off_content)
            }
        }
    }
}
