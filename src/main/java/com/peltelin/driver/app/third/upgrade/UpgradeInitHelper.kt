/*
 * Registers an upgrade configuration and sets the icon and texts that upgrade download
 * notifications use. The manager's config is preferred, and the built-in one is registered only
 * when the manager returns null. The built-in config points at API_HOST and supplies a loading
 * dialog factory. On each create call, that factory asks the context provider for the current
 * activity and returns no dialog when the activity is finished.
 */
package com.peltelin.driver.app.third.upgrade

import android.app.Application
import android.app.Dialog
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.UpgradeRegistry
import com.didi.sdk.business.api.upgrade.ILoadingDialogFactory
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.widgets.dialog.DialogUtils
import com.didichuxing.upgrade.config.NotifyProvider
import com.didichuxing.upgrade.util.AppIdentity
import com.peltelin.driver.R

object UpgradeInitHelper {
    @JvmStatic
    fun init(app: Application) {
        val config = UpgradeManager.getInstance().getConfig(app)
        if (config != null) {
            UpgradeRegistry.getInstance().register(config)
        } else {
            // No config supplied by the manager: use the built-in one
            UpgradeRegistry.getInstance().register(UpgradeConfigImpl())
        }
        // What the upgrade notifications show, and the app whose package their FileProvider serves
        AppIdentity.init(app)
        // The same channel string fills both title slots, and the downloading string is the last
        // text.
        val title = app.getString(R.string.notify_channel)
        NotifyProvider.texts = NotifyProvider.NotifyTexts(android.R.drawable.stat_sys_download, title, title,
            app.getString(R.string.upgrade_downloading))
    }

    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String {
            return API_HOST
        }

        override fun getCustomLoadingDialogFactory(): ILoadingDialogFactory {
            return LoadingDialogFactoryImpl()
        }
    }

    const val API_HOST = "https://apm.platform.example"

    private class LoadingDialogFactoryImpl : ILoadingDialogFactory {
        override fun create(): Dialog? {
            val activity = ContextProviderService.getInstance().activity
            if (ActivityUtils.isActivityFinished(activity)) {
                return null
            }
            // The !! throws if the provider returned a null activity that isActivityFinished did
            // not report as finished.
            return DialogUtils.create(activity!!, "", false)
        }
    }
}
