/*
 * Fetches a privilege list for a given boom date and range and exposes the result to observers as
 * read-only LiveData. A caller invokes requestPrivilegeList. Blank input and failed requests both
 * publish null. A successful response publishes its data field, which may itself be null.
 */
package com.didi.sdk.business.core.home.orderboom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.didi.sdk.business.core.home.api.OrderBoomBiz
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.tools.utils.StringUtils

import kotlinx.coroutines.launch

class PrivilegeListViewModel : ViewModel() {

    private val orderBoomBiz: OrderBoomBiz = OrderBoomBiz()

    private val _privilegeData = MutableLiveData<PrivilegeListResponse.PrivilegeData?>()

    val privilegeData: LiveData<PrivilegeListResponse.PrivilegeData?> = _privilegeData

    fun requestPrivilegeList(boomDate: String, boomRange: String) {
        // When StringUtils.isNullWithE flags either argument, no request is sent and null is
        // published, so observers drop any earlier result.
        if (StringUtils.isNullWithE(boomDate) || StringUtils.isNullWithE(boomRange)) {
            _privilegeData.value = null
            return
        }
        viewModelScope.launch {
            orderBoomBiz.requestPrivilegeList(boomDate, boomRange,
                    object : NetCallback<PrivilegeListResponse> {
                        override fun onReceiveResponse(url: String?, response: PrivilegeListResponse?) {
                            _privilegeData.value = response?.data
                        }

                        // Errors publish null, just as invalid input does, so observers cannot
                        // tell the two cases apart.
                        override fun onReceiveError(url: String?, errorResponse: BaseNetResponse?) {
                            _privilegeData.value = null
                        }
                    })
        }
    }
}
