/*
 * Shows a non-cancelable intercept dialog built from a HookInfoBoom, with a title countdown, a
 * list of privilege items and one or two buttons chosen by the hook's status. The companion's
 * show() sets a shared intercepted flag and hands a new instance to DialogManager; onCreateView
 * then runs initView, initListener and initData in that order. Button, close and back events go to
 * a listener shared by all instances through bizController, and the left button falls back to
 * sending the online-state request when none is set. Both closeDialog() and onDestroyView() clear
 * the shared flag and stop the title timer.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.core.carstatus.CarStatusTracker
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomInterceptDialogBinding
import com.didi.sdk.business.core.carstatus.intercept.viewholder.PrivilegeViewHolder
import com.didi.sdk.business.core.home.api.HomeApiFacade
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.button.ButtonStyle
import com.didi.sdk.tools.utils.DimenUtils
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.TimeUtil
import com.google.gson.Gson
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 爆单拦截弹窗
 */
class OrderBoomInterceptDialog() : SimpleBaseDialogFragment() {
    /**
     * Kept in the arguments, so the dialog that the system makes again after a rotation or a restore, through the
     * constructor without arguments, shows the same hook.
     */
    private val hookInfo: HookInfoBoom by lazy {
        // Needs arguments holding KEY_HOOK_INFO, as the one-argument constructor sets them;
        // requireArguments() throws when the arguments are null.
        Gson().fromJson(requireArguments().getString(KEY_HOOK_INFO), HookInfoBoom::class.java)
    }

    constructor(hookInfo: HookInfoBoom) : this() {
        // Stored as a JSON string, so the bundle holds only a String and the lazy field parses it
        // back.
        arguments = Bundle().apply { putString(KEY_HOOK_INFO, Gson().toJson(hookInfo)) }
    }

    private val multiTypeAdapter = MultiTypeAdapter()

    /**
     * Kept as a field so renderTitle, closeDialog and onDestroyView can cancel the running
     * countdown.
     */
    private var titleCountDownTimer: LocalCountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HhCarstatusOrderBoomInterceptDialogBinding.inflate(inflater)
        // Set again here, as onDestroyView resets it, so a dialog made again after a rotation or a
        // restore counts as up.
        isIntercepted = true
        // The order matters: initView attaches the adapter and registers the view holder before
        // initData sets the items.
        initView(binding)
        initListener(binding)
        initData(binding)
        return binding.root
    }

    override fun onDestroyView() {
        // Reset here as well as in closeDialog(), so a dismissal that skips the buttons still
        // clears the intercepted flag and stops the title countdown.
        isIntercepted = false
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        super.onDestroyView()
    }

    private fun initView(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        val config = DialogConfig.Builder().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isCanceledOnTouchOutside = false
            // With a listener set, back acts like the close icon (code 1) and returns true as
            // handled; without one it returns false, so the back press is reported as not handled.
            backListener = {
                if (listener != null) {
                    listener?.onButtonClick(1, Bundle())
                    closeDialog()
                    true
                } else {
                    false
                }
            }
        }.build()
        setConfig(config)

        ButtonStyle.applyLeftStyle(binding.hhLeftButton)
        ButtonStyle.applyRightStyle(binding.hhRightButton)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = multiTypeAdapter
        // Caps the list at half the screen, e.g. 1200 px on a 2400 px screen, so long privilege
        // lists scroll.
        binding.recyclerView.setMaxHeight(DimenUtils.getScreenHeight() / 2)
        multiTypeAdapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeViewHolder())
    }

    private fun initListener(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // The close icon always closes, whether or not a listener is set.
        binding.ivClose.setOnClickListener {
            listener?.onButtonClick(1, Bundle())
            closeDialog()
        }
        binding.hhLeftButton.setOnClickListener {
            if (listener != null) {
                listener?.onButtonClick(2, Bundle())
            } else {
                // Without a listener, the left button sends a request built from the service's own
                // providerRequest.
                OnlineStateBusinessService.getInstance().sendRequest(
                    OnlineStateBusinessServiceProvider.Request.create(OnlineStateBusinessService.getInstance().providerRequest))
            }
            closeDialog()

            // Runs after closeDialog(), but the button text is still read from the binding the
            // lambda holds.
            CarStatusTracker.reportClick(hookInfo.status, binding.hhLeftButton.text.toString())
        }
        binding.hhRightButton.setOnClickListener {
            // Status 3 is the single-button layout, where initData hides the left button; the
            // right button then reports code 4 instead of 3.
            if (hookInfo.status == 3) {
                listener?.onButtonClick(4, Bundle())
                HomeApiFacade.getInstance().fetchCalendarNotice(hookInfo.calendarNoticeInfo) { success ->
                    if (success) {
                        // The cache is cleared only when the calendar notice fetch reports
                        // success.
                        HomeApiFacade.getInstance().clearCache()
                    }
                }
                // Status 3 always sends the online-state request, whether or not a listener is
                // set.
                OnlineStateBusinessService.getInstance().sendRequest(
                    OnlineStateBusinessServiceProvider.Request.create(OnlineStateBusinessService.getInstance().providerRequest))
            } else {
                listener?.onButtonClick(3, Bundle())
            }
            closeDialog()

            CarStatusTracker.reportClick(hookInfo.status, binding.hhRightButton.text.toString())
        }
    }

    private fun initData(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        renderTitle(binding)
        val items = ArrayList<HookInfoBoom.PrivilegeInfo>().apply {
            // A null privilegeInfos leaves the list empty rather than failing.
            hookInfo.privilegeInfos?.let { for (info in it) add(info) }
        }
        multiTypeAdapter.items = items
        multiTypeAdapter.notifyDataSetChanged()

        if (hookInfo.status == 3) {
            binding.hhLeftButton.visibility = View.GONE
            binding.hhRightButton.visibility = View.VISIBLE
            binding.hhRightButton.text = hookInfo.singleButtonText
        } else {
            binding.hhLeftButton.visibility = View.VISIBLE
            binding.hhLeftButton.text = hookInfo.leftButtonText
            binding.hhRightButton.visibility = View.VISIBLE
            binding.hhRightButton.text = hookInfo.rightButtonText
        }

        CarStatusTracker.reportStatus(hookInfo.status)
    }

    private fun renderTitle(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // Stops any earlier countdown first, so at most one timer updates the title.
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null

        val title = hookInfo.title ?: ""
        val countdown: Long? = hookInfo.countdown
        // The countdown runs only for a positive value and a title with a %s slot; e.g. countdown
        // 90 gives duration 90000 ms, and the title is refilled with the formatted remaining time
        // every 1000 ms.
        if (countdown != null && countdown > 0 && title.contains("%s")) {
            val duration = countdown * 1000
            binding.ktvTitle.text = title.format(TimeUtil.getFormattedCountdown(duration))
            titleCountDownTimer = object : LocalCountDownTimer(duration, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.ktvTitle.text = title.format(TimeUtil.getFormattedCountdown(millisUntilFinished))
                }

                // Delegates to onTick so both tick callbacks redraw the title the same way.
                override fun onCountdownTick(millisUntilFinished: Long) {
                    this.onTick(millisUntilFinished)
                }

                override fun onFinish() {
                    // The last formatted text stays shown; only the reference is dropped.
                    titleCountDownTimer = null
                }
            }
            titleCountDownTimer?.start()
        } else {
            binding.ktvTitle.text = title
        }
    }

    /**
     * Clears the shared flag and stops the timer before dismiss(), so bizController reports false
     * right away.
     */
    private fun closeDialog() {
        isIntercepted = false
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        dismiss()
    }

    companion object {
        private const val KEY_HOOK_INFO = "hook_info"

        @JvmField
        val bizController: IOrderBoomInterceptBizController = object : IOrderBoomInterceptBizController {
            override fun isIntercepted(): Boolean {
                // Reads the companion flag shared by every instance, not any one dialog's state.
                return isIntercepted
            }

            override fun proxyInterceptDialogListener(listener: IOrderBoomInterceptBizController.OnDialogListener?) {
                // One listener serves every instance; passing null clears it, which switches the
                // left button to its fallback request and makes back report unhandled.
                Companion.listener = listener
            }
        }

        /**
         * Shared across instances: set true in show() and when the view is made, reset on close or
         * when the view is destroyed, so bizController reports whether an intercept dialog is currently up.
         */
        private var isIntercepted = false
        /**
         * Set only through bizController.proxyInterceptDialogListener.
         */
        private var listener: IOrderBoomInterceptBizController.OnDialogListener? = null

        fun show(activity: FragmentActivity?, hookInfo: HookInfoBoom) {
            // Set before the dialog is handed over, so isIntercepted() is true before the view is
            // created.
            isIntercepted = true
            val dialog = OrderBoomInterceptDialog(hookInfo)
            DialogManager.getInstance().show(activity?.supportFragmentManager, dialog, 0)
        }
    }
}
