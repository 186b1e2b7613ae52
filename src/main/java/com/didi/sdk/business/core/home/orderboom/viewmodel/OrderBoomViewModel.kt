/*
 * Fetches privilege chart data through OrderBoomBiz and exposes it as read-only LiveData, showing
 * a loading dialog while the request is pending. Both the success and error callbacks dismiss the
 * dialog, then publish either the response's data or null.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeChartResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback

import kotlinx.coroutines.launch

class OrderBoomViewModel : ViewModel() {


    private val orderBoomBiz: OrderBoomBiz = OrderBoomBiz()

    /**
     * Holds null after an error and also when the response or its data is null, so observers
     * cannot tell these cases apart.
     */
    private val mutablePrivilegeChartData = MutableLiveData<PrivilegeChartResponse.PrivilegeChartData?>()

    /**
     * Read-only view of the mutable holder, so only this class publishes values.
     */
    val privilegeChartData: LiveData<PrivilegeChartResponse.PrivilegeChartData?> = mutablePrivilegeChartData


    /**
     * request privilege chart interface
     */

    fun requestPrivilegeChart() {
        DialogService.getInstance().showLoading()
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeChart(object : NetCallback<PrivilegeChartResponse> {
                override fun onReceiveResponse(api: String, response: PrivilegeChartResponse?) {
                    // Assigning value directly requires this callback to run on the main thread.
                    DialogService.getInstance().dismissLoading()
                    mutablePrivilegeChartData.value = response?.data
                }

                override fun onReceiveError(api: String, response: BaseNetResponse) {
                    DialogService.getInstance().dismissLoading()
                    mutablePrivilegeChartData.value = null
                }

            })
        }
    }

}
