/*
 * Registers the toast setup with ToastManager: a ToastConfig holding the application and toast
 * style 2, built and registered on each init call.
 */
package com.peltelin.driver.app.third.toast

import android.app.Application
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.model.toast.ToastConfig

/**
 * Toast 提示初始化辅助
 */
object ToastInitHelper {

    private const val TAG = "ToastInitHelper"

    @JvmStatic
    fun init(app: Application) {
        ToastManager.getInstance().register(
            ToastConfig.Builder()
                .app(app)
                .toastStyle(2)
                .build())
    }
}
