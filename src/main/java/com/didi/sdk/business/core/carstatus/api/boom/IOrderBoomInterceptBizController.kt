/*
 * Declares a dialog interceptor contract: implementations take a listener to proxy and report
 * whether interception occurred, while button clicks reach the listener as an int type plus a
 * Bundle.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

/**
 * 订单提升|日程约车 弹窗拦截器承接
 */
interface IOrderBoomInterceptBizController {

    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    /**
     * 是否被拦截
     */
    fun isIntercepted(): Boolean

    interface OnDialogListener {
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object{

        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"

    }
}
