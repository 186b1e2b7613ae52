/*
 * Wraps another result callback: the wrapped callback gets the outcome first, then a success or
 * failure toast is shown from string resources. The toast still appears when the wrapped callback
 * is null.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.foundation.tools.ResourceUtils

internal class AddNoticeResultCallback(private val callback: HomeApi.ResultCallback?) :
    HomeApi.ResultCallback {
    override fun onResult(success: Boolean) {
        // Forwarding before the toast means the caller's handling runs ahead of the toast call;
        // any value other than true takes the failure branch.
        callback?.onResult(success)
        when (success) {
            true -> ToastHelper.getInstance().showSuccess(ResourceUtils.getString(R.string.hh_home_add_notice_success))
            else -> ToastHelper.getInstance().showError(ResourceUtils.getString(R.string.hh_home_add_notice_fail))
        }
    }
}
