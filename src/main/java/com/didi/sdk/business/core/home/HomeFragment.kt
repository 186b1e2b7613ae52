package com.didi.sdk.business.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.binding.HomeFragmentPageBinding
import com.didi.sdk.business.core.home.model.HomeDInfoResponse
import com.didi.sdk.business.core.home.model.HomeItemData
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * The home page: the list (its header row from the home request, dInfo), the control panel and the red envelope.
 */
class HomeFragment : Fragment() {

    /**
     * The adapter belongs to the fragment, not to its view, so rows already set stay when the view
     * is created again.
     */
    private val listAdapter = HHHomeListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeFragmentPageBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = listAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request runs on every view creation, including after returning from the back stack.
        requestHomeInfo()
    }

    private fun requestHomeInfo() {
        val request = NetRequest.Builder()
            .setMethod("dInfo")
            .addParam("city_id", LocationService.getInstance().cityId)
            .addParams(RequestEnvService.getInstance().commonParams)
            .build()
        NetManager.getInstance().execute(request, object : NetRequestCallback<HomeDInfoResponse> {
            override fun onReceiveResponse(id: String?, response: HomeDInfoResponse?) {
                // A null response, a nonzero errno, null data and a null header are all handled
                // the same way: they are logged and the list is left as it was.
                val header = response?.takeIf { it.errno == 0 }?.data?.header
                if (header == null) {
                    BusinessLogger.getInstance().error(TAG, "no home info: $response")
                    return
                }
                // The whole list is replaced by a single header row.
                listAdapter.setItems(listOf(HomeItemData(HomeItemViewType.ItemViewType.TYPE_HEADER, header)))
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                BusinessLogger.getInstance().error(TAG, "home info failed: $response")
            }
        })
    }

    private companion object {
        const val TAG = "HomeFragment"
    }
}
