/*
 * Holds the application, dialog style and optional callback that configure a dialog service.
 * Instances are made directly or through Builder, whose setters each return the same Builder so
 * calls can be chained. The companion build creates a Builder, runs the given block on it, then
 * calls build.
 */
package com.didi.sdk.business.api.dialog.config

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
    val app: Application,
    @DialogStyle val dialogStyle: Int,
    val callback: Callback?
) {

    interface Callback {
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
        fun notifyDialogAction(params: Map<String, Any?>)
    }

    class Builder {
        /**
         * app must be set before build is called; otherwise reading this lateinit property throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        @DialogStyle
        private var dialogStyle: Int = DialogStyle.KF
        private var callback: Callback? = null

        fun app(app: Application): Builder {
            this.app = app
            return this
        }

        fun dialogStyle(@DialogStyle dialogStyle: Int): Builder {
            this.dialogStyle = dialogStyle
            return this
        }

        fun callback(callback: Callback): Builder {
            this.callback = callback
            return this
        }

        fun build(): DialogConfig {
            return DialogConfig(app, dialogStyle, callback)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit): DialogConfig {
            return Builder()
                .apply(block)
                .build()
        }
    }

}
