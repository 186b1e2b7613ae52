/*
 * Implements the dynamic library's bridge callbacks by forwarding requests to the host app's
 * services. Toggles supply feature flags and experiment parameters, HybridHelper supplies user and
 * system info, BusinessApi or AppRouter handle navigation, ToastService shows toasts and
 * TrackManager records events. The class holds no state, so its methods can be called in any
 * order; the sharing and address-book callbacks do nothing.
 */
package com.peltelin.driver.dynamic

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.didi.hummer.core.engine.base.ICallback
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.foundation.hybrid.HybridHelper
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.AppRouter
import com.lorretro.libdynamic.bridge.DynamicBridge

@Suppress("HardCodedStringLiteral")
class BridgeDelegate: DynamicBridge.BridgeDelegate {

    /**
     * Type codes received by onToastShow; only TYPE_INFO_TOAST changes behaviour, and the other
     * two values fall into the plain-toast branch with any unknown code.
     */
    companion object {
        private const val TYPE_COMPLETED_TOAST = 0
        private const val TYPE_ERROR_TOAST = 1
        private const val TYPE_INFO_TOAST = 2
    }

    /**
     * A null name returns defaultStatus; otherwise the toggle's enabled flag is returned and
     * defaultStatus is ignored.
     */
    override fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean {
        return apolloName?.let {
            ToggleService.getInstance().get(it).isEnable
        } ?: defaultStatus
    }

    override fun getUserInfo(): Map<String, Any?>? {
        return HybridHelper.getUserInfo(null)
    }

    override fun getSystemInfo(context: Context?): Map<String, Any?>? {
        context?.let {
            // Only an Activity yields system info; an Application or service context, or null,
            // returns null.
            if (it is Activity) {
                return HybridHelper.getSystemInfo(it, null)
            }
        }
        return null
    }

    override fun onHandleScheme(
        context: Context?,
        scheme: String?
    ) {
        scheme?.let {
            if (it.startsWith("https://") || it.startsWith("http://")) {
                val businessApi = BusinessApi.getInstance()
                businessApi.openUrl(context ?: ContextProviderService.getInstance().context, scheme)
            } else {
                AppRouter.getInstance().open(Uri.parse(scheme))
            }
        }
    }

    override fun onToastShow(
        context: Context?,
        type: Int,
        content: String?
    ) {
        // A null context or empty content shows nothing, even though the context itself is never
        // passed to the toast service.
        if (context != null && !StringUtils.isEmpty(content)) {
            if (type == TYPE_INFO_TOAST) {
                ToastService.getInstance().showInfoToast(content)
            } else {
                ToastService.getInstance().showToast(content)
            }
        }
    }

    override fun startWebActivity(
        context: Context?,
        url: String?
    ) {
        // Unlike onHandleScheme, web URLs here always go through AppRouter, never
        // BusinessApi.openUrl.
        url?.let {
            AppRouter.getInstance().open(Uri.parse(it))
        }
    }

    override fun getApolloStringParam(
        apolloName: String?,
        paramKey: String?,
        defaultExperimentValue: String
    ): String? {
        // A null apolloName returns null rather than defaultExperimentValue, which is only handed
        // to the experiment lookup.
        return apolloName?.let {
            ToggleService.getInstance().get(it).experiment().getString(paramKey, defaultExperimentValue)
        }
    }

    override fun onEventTrack(eventId: String?, map: Map<*, *>?) {
        // The as? cast only checks that map is a Map, not its key types; a null value is tracked
        // with null params.
        TrackManager.getInstance().trackEvent(eventId, map as? Map<String, Any?>)
    }

    override fun onShareMoments(
        context: Context?,
        momentsUrl: String?
    ) {
        // not support
    }

    override fun onShareMiniProgram(
        context: Context?,
        jsonStr: String?
    ) {
        // not support
    }

    override fun onOpenAddressBook(context: Context?, callbackFunction: ICallback) {
        // not support
    }

    override fun onTripShare(context: Context?, shareParams: Map<*, *>?) {
        // not support
    }
}
