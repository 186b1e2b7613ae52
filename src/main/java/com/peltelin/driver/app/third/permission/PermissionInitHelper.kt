/*
 * Configures the permission manager with the application context, a fixed type and a ready
 * listener. The online-state service gets its provider only when that listener's onReady runs, so
 * nothing here sets it before then.
 */
package com.peltelin.driver.app.third.permission

import android.app.Application
import com.didi.sdk.business.api.PermissionConfig
import com.didi.sdk.business.api.PermissionManager
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider

object PermissionInitHelper {
    @JvmStatic
    fun init(app: Application) {
        PermissionManager.getInstance().setConfig(PermissionConfig.Builder()
                .setContext(app)
                .setType(2)
                .setListener(object : PermissionConfig.Listener {
                    override fun onReady() {
                        OnlineStateBusinessService.getInstance().setService(OnlineStateBusinessServiceProvider.provide())
                    }
                })
                .build())
    }
}
