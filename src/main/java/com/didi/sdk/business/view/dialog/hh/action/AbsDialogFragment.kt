/*
 * Builds the base of dialog fragments whose content comes from a DialogInfo. A subclass supplies
 * the layout, the views found in it, and the window's size, gravity, animation and theme; the base
 * fills the title, message and buttons from the info. onViewCreated starts a DismissTimer when the
 * show time is positive, which updates counting buttons each second and finally closes the dialog.
 * A button tap cancels that timer, tracks its event, may hand its scheme to the config callback,
 * then runs performButtonClick, which by default closes the dialog.
 */
package com.didi.sdk.business.view.dialog.hh.action

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.TrackManager
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.business.view.R
import com.didi.sdk.tools.widgets.KfTextView
import com.google.gson.Gson

/**
 * The HH dialogs' base: a subclass gives the layout, its views and the window's look; this fills them from the
 * dialog info, handles the button taps and closes the dialog when its show time runs out.
 */
abstract class AbsDialogFragment(info: DialogInfo?) : DialogFragment() {

    init {
        // The info rides in the arguments too, so the dialog that the system makes again after a rotation or a
        // restore, through a constructor without arguments, shows the same info.
        if (info != null) arguments = Bundle().apply { putString(KEY_DIALOG_INFO, Gson().toJson(info)) }
    }

    /**
     * Uses the constructor's info when it was given. After a re-creation that info is null, so the
     * JSON kept in the arguments is parsed back, and requireArguments throws if no arguments were
     * set.
     */
    protected val dialogInfo: DialogInfo by lazy {
        info ?: Gson().fromJson(requireArguments().getString(KEY_DIALOG_INFO), DialogInfo::class.java)
    }

    /**
     * Set only while a positive show time counts down. It is cleared when the countdown finishes,
     * when a button is tapped and when the view is destroyed, so a tapped dialog no longer closes
     * itself.
     */
    protected var dismissTimer: LocalCountDownTimer? = null

    /**
     * Bound to the main looper; it holds the actions from postAction, and onDestroyView drops them
     * all.
     */
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getTitleView(): KfTextView?

    abstract fun getMsgView(): KfTextView?

    abstract fun getIconView(): ImageView?

    abstract fun getMainIconView(): ImageView?

    abstract fun getGradientHeaderView(): View?

    abstract fun getCloseBtn(): View?

    abstract fun getCloseBtnLayout(): View?

    abstract fun getButtonLayout(): ViewGroup?

    protected abstract fun getButtonByIndex(index: Int): TextView?

    protected abstract fun getStyle(): Int

    /** The window's height; 0 keeps the theme's. */
    protected abstract fun getWindowHeightLp(): Int

    /** The window's width; 0 keeps the theme's. */
    protected abstract fun getWindowWidthLp(): Int

    protected abstract fun getWindowGravity(): Int

    protected abstract fun getWindowAnimations(): Int

    protected abstract fun getLayoutId(): Int

    /** Finds the views of the inflated layout. */
    protected abstract fun onCreateViewImpl(contentView: View)

    protected open fun refreshButtonStyle(button: TextView, buttonInfo: DialogInfo.DialogButtonInfo) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, and onCreate comes before that; the
        // subclass's theme is used with the title bar removed.
        setStyle(STYLE_NO_TITLE, getStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(getLayoutId(), container, false)
        onCreateViewImpl(contentView)
        refreshText(getTitleView(), dialogInfo.title)
        refreshText(getMsgView(), dialogInfo.content)
        getCloseBtn()?.setOnClickListener { dismissAllowingStateLoss() }
        // A null button list counts as empty, which hides the whole button row.
        val buttons = dialogInfo.button ?: emptyList<DialogInfo.DialogButtonInfo>()
        getButtonLayout()?.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        // Walks the subclass's buttons by index until one is null. With three buttons and two
        // infos, buttons 0 and 1 show their texts and button 2 is hidden.
        while (true) {
            val button = getButtonByIndex(index) ?: break
            val info = buttons.getOrNull(index)
            if (info == null) {
                button.visibility = View.GONE
            } else {
                button.visibility = View.VISIBLE
                button.text = info.text
                refreshButtonStyle(button, info)
                button.setOnClickListener(ButtonClickListener(button, info, index, this, buttons))
            }
            index++
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // DismissTimer takes this value as milliseconds, with a 1000 ms interval. So 5000 ticks
        // once a second and closes the dialog after about five seconds; zero or less starts no
        // timer.
        val showTime = dialogInfo.showTime.toLong()
        if (showTime > 0) {
            dismissTimer = DismissTimer(showTime, showTime, 1000, this).also { it.start() }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            attributes = attributes.apply {
                // takeIf turns 0 into null, so the elvis keeps the current attribute.
                width = getWindowWidthLp().takeIf { it != 0 } ?: width
                height = getWindowHeightLp().takeIf { it != 0 } ?: height
                gravity = getWindowGravity()
                windowAnimations = getWindowAnimations()
            }
            // A transparent window background leaves only the layout's own drawing visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        // Cancelling here stops the timer from ticking into, or dismissing, a fragment whose views
        // are gone.
        dismissTimer?.cancel()
        dismissTimer = null
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Each counting button shows the seconds it has left.
     */
    fun onDismissTimerTick(leftSecond: Int, elapsedSecond: Int) {
        dialogInfo.button?.forEachIndexed { index, info ->
            val button = getButtonByIndex(index)
            if (button != null && info.btnCountDown > 0) {
                // DismissTimer gives elapsedSecond as the show seconds minus the seconds left.
                // With btnCountDown 5 and 2 seconds elapsed, the button reads its text with 3;
                // from 5 seconds elapsed on, it shows the plain text.
                val left = info.btnCountDown - elapsedSecond
                button.text = if (left > 0) getString(R.string.hh_dialog_button_countdown, info.text, left) else info.text
            }
        }
    }

    /**
     * The show time is over: the dialog closes.
     */
    fun onDismissTimerFinished(showDurationInSecond: Long) {
        dismissTimer = null
        dismissAllowingStateLoss()
    }

    /** Runs the action after the current work on the main thread. */
    protected fun postAction(action: () -> Unit) {
        handler.post(action)
    }

    /**
     * The tapped button's own action: the dialog closes.
     */
    protected open fun performButtonClick(button: TextView, info: DialogInfo.DialogButtonInfo) {
        dismissAllowingStateLoss()
    }

    private fun refreshText(view: TextView?, text: String?) {
        view ?: return
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
        view.text = text
    }

    protected class ButtonClickListener(
        private val button: TextView,
        private val info: DialogInfo.DialogButtonInfo,
        private val index: Int,
        private val fragment: AbsDialogFragment,
        private val buttons: List<DialogInfo.DialogButtonInfo>
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Taps that ClickUtils judges too soon after the last one are ignored.
            if (!ClickUtils.isFastClick()) {
                // Any tap stops the auto-close, so the countdown cannot close the dialog while the
                // action runs.
                fragment.dismissTimer?.cancel()
                fragment.dismissTimer = null
                // An event is tracked only when it exists and its id is not empty.
                info.clickEvent?.let { trackEvent ->
                    (if (StringUtils.isEmpty(trackEvent.id)) null else trackEvent)?.let { event ->
                        TrackManager.getInstance().trackEvent(event.id, event.params)
                    }
                }
                // A non-zero scheme type lets the scheme handler open the target before the click is performed
                val handled = (info.scheme_type != 0)
                        && handleScheme(fragment.requireActivity(), info)
                // When the callback took the scheme, the click action runs in a later main-thread
                // message, after this listener returns; otherwise it runs at once.
                if (handled) {
                    fragment.postAction { fragment.performButtonClick(button, info) }
                } else {
                    fragment.performButtonClick(button, info)
                }
                // The config callback hears of the notice only when the info says there is one and
                // its parameters are not empty.
                if (info.hasNotice()) {
                    info.noticeParam?.let { params ->
                        if (params.isNotEmpty()) {
                            DialogService.getInstance().dialogConfig?.callback?.notifyDialogAction(params)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_DIALOG_INFO = "dialog_info"

        /**
         * The config's callback opens the button's scheme; false when there is no callback.
         */
        private fun handleScheme(activity: Activity, info: DialogInfo.DialogButtonInfo): Boolean {
            // Returns true once a callback exists, whatever the callback does with the scheme.
            val callback = DialogService.getInstance().dialogConfig?.callback ?: return false
            callback.handleButtonSchemeClick(activity, info)
            return true
        }
    }
}
