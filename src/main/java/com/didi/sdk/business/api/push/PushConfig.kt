/*
 * Holds push setup data: the Application, host string, kick-off error flag and optional callback.
 * PushConfig.build applies the caller's block to a fresh Builder, then calls Builder.build, so the
 * block must set app first. The nested interfaces let callers supply notification titles and extra
 * upload parameters.
 */
package com.didi.sdk.business.api.push

import android.app.Application

class PushConfig(val app: Application,
                 val pushHost: String,
                 val needHandleKickOffError: Boolean,
                 val callback: Callback?) {

    companion object {
        inline fun build(block: Builder.() -> Unit): PushConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {

        /**
         * Because this is lateinit, build throws UninitializedPropertyAccessException if app was
         * never set.
         */
        private lateinit var app: Application
        /**
         * Unset values fall back to an empty host, false and a null callback.
         */
        private var pushHost: String = ""
        private var needHandleKickOffError: Boolean = false
        private var callback: Callback? = null

        /**
         * Each setter returns this Builder, so calls can be chained inside the build block.
         */
        fun app(app: Application) = apply { this.app = app }

        fun pushHost(pushHost: String) = apply { this.pushHost = pushHost }

        fun needHandleKickOffError(needHandleKickOffError: Boolean) = apply { this.needHandleKickOffError = needHandleKickOffError }

        fun callback(callback: Callback) = apply { this.callback = callback }


        fun build(): PushConfig {
            return PushConfig(app, pushHost, needHandleKickOffError, callback)
        }
    }

    interface Callback {
        fun getNotificationConfigProvider(): NotificationConfigProvider?

        fun getExtraPushUploadParams(): Map<String, Any?>?
    }

    interface NotificationConfigProvider {
        // 推送前台服务通知栏内容
        fun getPushConnectedTitle(): String

        fun getPushDisconnectedTitle(): String

        fun getPushConnectingTitle(): String
    }
}
