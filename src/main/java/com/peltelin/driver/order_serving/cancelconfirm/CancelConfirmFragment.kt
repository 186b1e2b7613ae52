package com.peltelin.driver.order_serving.cancelconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

/**
 * The cancel confirm page's content: the order and its reassign info, from the arguments CancelConfirmActivity
 * hands on (its start extras).
 */
class CancelConfirmFragment : Fragment() {

    /**
     * Read once in onCreate. Null when the argument is absent.
     */
    var orderId: String? = null
        private set

    var reassignInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = arguments?.getString("params_oid")
        // The as? cast leaves reassignInfo null, without throwing, when the argument is missing or
        // of another type.
        reassignInfo = arguments?.getSerializable("params_data") as? PreCancelInfoResponse.CancelInfo.ReassignInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(inflater.context).apply {
            // A missing order id fills the string's placeholder with empty text.
            text = getString(R.string.hh_main_cancel_confirm_order, orderId.orEmpty())
        }
    }
}
