/*
 * A dialog fragment base that closes its dialog when a countdown ends or when a button is tapped.
 * DismissTimer turns each tick into whole seconds left and seconds elapsed for the fragment, and
 * closes the dialog on finish. ButtonClickListener stops and clears the shared dismissTimer field,
 * tracks the button's click event, may hand a scheme to the config callback, dismisses, and then
 * sends any notice parameter to that same callback.
 */
package com.didi.sdk.business.view.dialog.kf.dialogactions

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils

open class AbsDialogFragment : DialogFragment() {
    protected fun onDismissTimerTick(leftSecond: Int, elapsedSecond: Int) {
    }

    protected fun onDismissTimerFinished(showDurationInSecond: Long) {
        dismissAllowingStateLoss()
    }

    class DismissTimer(
        private val durationMillis: Long,
        millisInFuture: Long,
        countDownInterval: Long,
        private val mDialogFragment: AbsDialogFragment
    ) :
        LocalCountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Integer division truncates, so 5999 ms gives 5 seconds.
         */
        val showDurationInSecond: Long = durationMillis / 1000

        override fun onTick(millisUntilFinished: Long) {
            callOnDismissTimerTick(millisUntilFinished)
        }

        override fun onFinish() {
            mDialogFragment.onDismissTimerFinished(showDurationInSecond)
        }

        // Reports the seconds still left (rounded up) and the seconds already shown
        private fun callOnDismissTimerTick(millisUntilFinished: Long) {
            // The float division keeps the fraction so ceil rounds up: 2300 ms gives 2.3, then 3;
            // with showDurationInSecond 5 the elapsed value is 2.
            val seconds = Math.ceil((1.0f * millisUntilFinished / 1000).toDouble()).toFloat()
            val elapsed = showDurationInSecond - seconds
            mDialogFragment.onDismissTimerTick(seconds.toInt(), elapsed.toInt())
        }

        /**
         * Zero-time ticks are reported the same way as normal ticks.
         */
        override fun onZeroTimeTick(millisUntilFinished: Long) {
            callOnDismissTimerTick(millisUntilFinished)
        }
    }

    protected class ButtonClickListener(
        private val textView: TextView,
        private val buttonInfo: DialogButtonInfo,
        private val fragment: AbsDialogFragment
    ) :
        View.OnClickListener {

        override fun onClick(view: View) {
            // A fast repeat click returns before anything runs, so the timer keeps counting.
            if (ClickUtils.isFastClick()) {
                return
            }
            // Clearing the field here means any later click finds no timer to cancel.
            fragment.dismissTimer?.cancel()
            fragment.dismissTimer = null
            var trackEvent = buttonInfo.clickEvent
            if (trackEvent != null) {
                // An event with an empty id is dropped and never tracked.
                if (StringUtils.isEmpty(trackEvent.id)) {
                    trackEvent = null
                }
                if (trackEvent != null) {
                    TrackManager.getInstance().trackEvent(trackEvent.id, trackEvent.params)
                }
            }
            var runAfterDismiss = false
            // A scheme_type of 0 skips the callback; otherwise the flag is true only when a config
            // callback exists.
            if (buttonInfo.scheme_type != 0) {
                runAfterDismiss = handleButtonSchemeClick(fragment.requireActivity(), buttonInfo)
            }
            if (runAfterDismiss) {
                // On both branches the dialog ends dismissed; with a scheme handled, dismissal
                // happens before the button action runs.
                fragment.runAfterDismiss(object : Runnable {
                    override fun run() {
                        fragment.runButtonAction(textView, buttonInfo)
                    }
                })
            } else {
                fragment.runButtonAction(textView, buttonInfo)
            }
            // The notice goes out after the button action, only for a non-empty param, and is
            // skipped when the config or its callback is null.
            if (buttonInfo.hasNotice()) {
                val noticeParam = buttonInfo.noticeParam
                if (noticeParam != null && !noticeParam.isEmpty()) {
                    DialogService.getInstance().dialogConfig?.callback?.notifyDialogAction(buttonInfo.noticeParam)
                }
            }
        }
    }

    var dismissTimer: LocalCountDownTimer? = null

    fun runAfterDismiss(runnable: Runnable) {
        // The state-loss variant lets the dismissal go through even after the fragment's state has
        // been saved.
        dismissAllowingStateLoss()
        runnable.run()
    }

    /**
     * The tapped button's own action: the dialog closes.
     */
    private fun runButtonAction(textView: TextView, buttonInfo: DialogButtonInfo) {
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * The config's callback opens the button's scheme; false when there is no callback.
         */
        private fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogButtonInfo): Boolean {
            val callback = DialogService.getInstance().dialogConfig?.callback ?: return false
            callback.handleButtonSchemeClick(activity, buttonInfo)
            return true
        }
    }
}
