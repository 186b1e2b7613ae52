package com.didi.sdk.business.core.dispatch.push

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.DmcMsg
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.business.core.dispatch.util.DispatchOmegaUtil
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * Hears the dispatch messages: a message repeating the dispatch shown last (same id and status) is filtered out;
 * any other shows, on the activity on top, the red-envelope pop where the data has one, else the hook's common
 * dialog. Each message is tracked.
 */
@ServiceProvider(DmcDiPushListener::class)
class DispatchDmcMsgListener : DmcDiPushListener<DispatchDmcData.Data> {

    override fun onReceived(dmcMsg: DmcMsg<DispatchDmcData.Data>) {
        val data = dmcMsg.data
        // A message without an id is never filtered. Status is compared as written, so two null
        // statuses count as equal.
        val filtered = data.dispatchId != null && data.dispatchId == currentDispatchId &&
            data.dispatchStatus == currentDispatchStatus
        // The report is sent before the early return, so filtered messages are tracked too, along
        // with the id and status they were matched against.
        DispatchOmegaUtil.reportReceiveMsg(data.dispatchId, data.dispatchStatus, if (filtered) 1 else 0,
            currentDispatchId, currentDispatchStatus)
        if (filtered) return
        // The state is recorded before posting. A repeat that arrives before the pop is shown is
        // filtered, and so is one whose pop never showed because no FragmentActivity was on top.
        currentDispatchId = data.dispatchId
        currentDispatchStatus = data.dispatchStatus
        ThreadUtils.post {
            val activity = BaseRawActivity.getTopActivity() as? FragmentActivity ?: return@post
            if (data.popInfo != null) {
                DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, data.popInfo)
            } else {
                DispatchDialogUtils.showCommonDialog(activity, DispatchDialogUtils.getDmcHookInfo(dmcMsg))
            }
        }
    }

    override fun getTargetMsgTypes() = intArrayOf(MSG_TYPE_DISPATCH)

    /**
     * The state lives in the companion, so every instance shares the last id and status.
     */
    companion object {
        const val MSG_TYPE_DISPATCH = 991001

        @Volatile
        private var currentDispatchId: String? = null

        @Volatile
        private var currentDispatchStatus: Int? = null
    }
}
