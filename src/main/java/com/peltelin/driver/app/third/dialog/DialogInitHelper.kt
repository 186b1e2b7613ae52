package com.peltelin.driver.app.third.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.dialog.config.DialogConfig
import com.didi.sdk.business.api.dialog.config.DialogStyle

/**
 * The dialogs' config: HH style; a button's scheme opens through BusinessApi, a button's notice is logged.
 */
object DialogInitHelper {

    private const val TAG = "DialogInitHelper"

    @JvmStatic
    fun init(app: Application) {
        // Hands the dialog service its config once: the application, the HH style, and the
        // callback for button schemes and dialog actions.
        DialogService.getInstance().init(DialogConfig.build {
            app(app)
            dialogStyle(DialogStyle.HH)
            callback(object : DialogConfig.Callback {
                override fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
                    // The button's scheme goes to BusinessApi as it is, opened from the activity
                    // the dialog belongs to.
                    BusinessApi.getInstance().openUrl(activity, buttonInfo.scheme)
                }

                override fun notifyDialogAction(params: Map<String, Any?>) {
                    // Dialog actions are only logged under TAG. Nothing else reacts to them here.
                    BusinessLogger.getInstance().info(TAG, "dialog action $params")
                }
            })
        })
    }
}
