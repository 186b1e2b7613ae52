package com.didi.sdk.business.view.dialog.hh.action

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils

abstract class AbsDialogFragment : DialogFragment() {

    protected var dismissTimer: LocalCountDownTimer? = null

    protected class ButtonClickListener(
        private val button: TextView,
        private val info: DialogInfo.DialogButtonInfo,
        private val index: Int,
        private val fragment: AbsDialogFragment,
        private val buttons: List<DialogInfo.DialogButtonInfo>
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Rapid repeat taps are dropped so the tracking, scheme handling and click action run
            // once per press.
            if (!ClickUtils.isFastDoubleClick()) {
                // Any tap stops the auto-dismiss countdown so it cannot fire after the user has
                // already acted.
                fragment.dismissTimer?.cancel()
                fragment.dismissTimer = null
                // The click event is tracked only when it exists and carries a non-empty id.
                info.clickEvent?.let { trackEvent ->
                    (if (StringUtils.isEmpty(trackEvent.id)) null else trackEvent)?.let { event ->
                        TrackManager.getInstance().trackEvent(event.id, event.params)
                    }
                }
                // A non-zero scheme type lets the scheme handler open the target before the click is performed
                val handled = (info.scheme_type != 0)
                        && handleScheme(fragment.requireActivity(), info)
                // When the scheme was handled, the click is posted rather than run at once,
                // letting the opened target go first.
                if (handled) {
                    fragment.postAction { fragment.performButtonClick(button, info) }
                } else {
                    fragment.performButtonClick(button, info)
                }
                // The dialog callback is told only when notice is needed and the parameters are
                // non-empty.
                if (info.needsNotice()) {
                    info.noticeParam?.let { params ->
                        if (params.isNotEmpty()) {
                            DialogService.getInstance().dialogConfig?.callback?.notifyDialogAction(params)
                        }
                    }
                }
            }
        }
    }
}
