package com.didi.sdk.business.core.statedetection.push

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.DmcMsg
import com.didi.sdk.business.core.statedetection.viewmodel.StateDetectViewModel
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.lang.ref.WeakReference

/**
 * Hears the pushed results of state detection and hands each, on the main thread, to the view model that started
 * the detection last (while it lives).
 */
@ServiceProvider(DmcDiPushListener::class)
class StateDetectPushListener : DmcDiPushListener<String> {

    override fun onReceived(dmcMsg: DmcMsg<String>) {
        val msg = dmcMsg.msg
        // The view model is looked up when the posted block runs, so a push gets the one that
        // called listen last by then, even if that call came after the push.
        ThreadUtils.post { detecting?.get()?.handlePush(msg) }
    }

    override fun getTargetMsgTypes() = intArrayOf(MSG_TYPE_STATE_DETECT)

    companion object {
        const val MSG_TYPE_STATE_DETECT = 991005

        // Volatile because listen and the posted block may run on different threads. The weak
        // reference keeps this static field from holding a finished view model.
        @Volatile
        private var detecting: WeakReference<StateDetectViewModel>? = null

        /** This view model gets the results pushed from now on. */
        @JvmStatic
        fun listen(viewModel: StateDetectViewModel) {
            detecting = WeakReference(viewModel)
        }
    }
}
