/*
 * Shows the order cancel confirmation screen by hosting a CancelConfirmFragment. Callers go
 * through actionStart, which puts the order id and the reassign info into the Intent under the
 * params_oid and params_data keys. onCreate hands the Intent's extras unchanged to the fragment as
 * its arguments, so the fragment reads the same keys.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse
import kotlin.jvm.JvmStatic

class CancelConfirmActivity : BaseRawActivity() {

    companion object {
        private const val PARAM_ORDER_ID = "params_oid"
        private const val PARAM_MVP_INFO = "params_data"

        @JvmStatic
        fun actionStart(context: Context?, orderId: String, mvpInfo: PreCancelInfoResponse.CancelInfo.ReassignInfo) {
            // Fall back to the top activity, then to the application context.
            val ctx = context ?: BaseRawActivity.getTopActivity() ?: ContextProviderService.getInstance().appContext
            val intent = Intent(ctx, CancelConfirmActivity::class.java)
            intent.putExtra(PARAM_ORDER_ID, orderId)
            // The cancel info is Serializable, so it travels in the Intent.
            intent.putExtra(PARAM_MVP_INFO, mvpInfo)
            // An application context has no task of its own, and Android rejects starting an
            // activity from it unless FLAG_ACTIVITY_NEW_TASK is set.
            if (ctx !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        titleBarConfig = BaseRawActivity.TitleBarConfig.Builder().hideTitleBar(false)
            .build()

        hasTitleBar = false
        isFullScreen = false

        setContentView(R.layout.hh_main_activity_order_cancel_confirm)
        val fragment = CancelConfirmFragment()
        // The whole extras bundle is passed on, including both actionStart parameters. If the
        // activity was started without extras, the arguments are null.
        fragment.arguments = intent.extras
        addFragment(this, R.id.activity_order_cancel_confirm, fragment)

        TrackManager.getInstance().trackPage(this)
    }

    /**
     * Back always closes the whole screen rather than running the default handling.
     */
    override fun onBackPressed() {
        finish()
    }

    fun addFragment(activity: FragmentActivity, resourceId: Int, fragment: Fragment) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // The tag is the fragment's simple class name, so the fragment can later be found by that
        // name.
        transaction.add(resourceId, fragment, fragment::class.java.simpleName)
        transaction.commit()
    }

    override fun isServing(): Boolean {
        return true
    }
}
