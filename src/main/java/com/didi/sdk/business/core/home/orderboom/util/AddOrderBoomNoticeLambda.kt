/*
 * Sends a request to add an order-boom notice, built from the info's date and range, and reports
 * to the callback whether it was accepted. Both network outcomes call DialogService dismiss before
 * reporting, so each finished request closes the dialog once.
 */
package com.didi.sdk.business.core.home.orderboom.util

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.core.home.api.HomeApi
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback

/**
 * 调用API添加爆单通知
 *
 * @see [BaseNetResponse]
 * @param info [CalendarNoticeInfo] 通知数据
 * @param callback [HomeApi.ResultCallback] 添加结果回调
 */
internal class AddOrderBoomNoticeLambda(
    private val info: CalendarNoticeInfo?,
    private val callback: HomeApi.ResultCallback?
) {

    suspend operator fun invoke() {
        // A null info or null field becomes an empty string, so the request is still sent instead
        // of being skipped.
        val boomDate = info?.boomDate.orEmpty()
        val boomRange = info?.boomRange.orEmpty()
        val netCallback = object : NetCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                DialogService.getInstance().dismiss()
                // Success needs a response whose errno is exactly 0; a null response or any other
                // errno reports false.
                callback?.onResult(response?.errno == 0)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                DialogService.getInstance().dismiss()
                // Error responses always report false, whatever their content.
                callback?.onResult(false)
            }
        }
        OrderBoomBiz().requestAddNotice(
            boomDate,
            boomRange,
            netCallback
        )
    }
}
