/*
 * Shows a centered notice dialog by filling the hooks of AbsDialogFragment with a fixed width,
 * center gravity, its own style, animation and layout. onCreateViewImpl binds the title, message,
 * an extra content frame and two buttons, and the getters hand those views back to the base class,
 * so they return null until that call has run. The icon, header and close button hooks return
 * null. Each button's text color follows its highlight flag.
 */
package com.didi.sdk.business.view.dialog.hh.center_style

import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.action.AbsDialogFragment
import com.didi.sdk.business.view.tools.ButtonStyleHelper
import com.didi.sdk.tools.widgets.KfTextView

open class HHNoticeDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo? = null) : AbsDialogFragment(dialogInfo) {

    /**
     * These fields, like the other views below, stay null until onCreateViewImpl finds them in the
     * inflated layout.
     */
    protected var mFirstButton: KfTextView? = null
    protected var mSecondButton: KfTextView? = null

    protected var mContent: KfTextView? = null
    protected var mExtraInfoLayout: FrameLayout? = null

    protected var mTitle: KfTextView? = null

    protected var mButtonLayout: ViewGroup? = null

    override fun getTitleView(): KfTextView? {
        return mTitle
    }

    override fun getMsgView(): KfTextView? {
        return mContent
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getMainIconView(): ImageView? {
        return null
    }

    override fun getGradientHeaderView(): View? {
        return null
    }

    override fun getCloseBtn(): View? {
        return null
    }

    protected override fun getStyle(): Int {
        return R.style.KfDialog
    }

    protected override fun getWindowHeightLp(): Int {
        return 0
    }

    protected override fun getWindowWidthLp(): Int {
        // The width comes from a dimension resource, converted to pixels for the current screen
        // density.
        return resources.getDimensionPixelSize(R.dimen._257_dp)
    }

    protected override fun getWindowGravity(): Int {
        return Gravity.CENTER
    }

    protected override fun getWindowAnimations(): Int {
        return R.style.HHCenterNoticeDialogAnimStyle
    }

    protected override fun getLayoutId(): Int {
        return R.layout.hh_intercept_notice_dialog_layout
    }

    protected override fun onCreateViewImpl(contentView: View) {
        mTitle = contentView.findViewById(R.id.title)

        mContent = contentView.findViewById(R.id.content)
        // Lets a message taller than the text view scroll inside it.
        mContent?.movementMethod = ScrollingMovementMethod.getInstance()
        mExtraInfoLayout = contentView.findViewById(R.id.extra_content)

        mButtonLayout = contentView.findViewById(R.id.ll_buttons)
        mFirstButton = contentView.findViewById(R.id.first_button)
        mSecondButton = contentView.findViewById(R.id.second_button)

        // Both buttons get the same normal background here; refreshButtonStyle below changes only
        // their text color.
        ButtonStyleHelper.setButtonBackground(mFirstButton,R.drawable.hh_shape_bg_btn_normal, false,3)
        ButtonStyleHelper.setButtonBackground(mSecondButton ,R.drawable.hh_shape_bg_btn_normal, false, 3)

    }

    /**
     * The extra content frame is passed to the base class as the close button layout.
     */
    override fun getCloseBtnLayout(): View? {
        return mExtraInfoLayout
    }

    override fun getButtonLayout(): ViewGroup? {
        return mButtonLayout
    }

    /**
     * Index 0 maps to the first button and 1 to the second; any other index gets null, so this
     * layout offers at most two buttons.
     */
    protected override fun getButtonByIndex(index: Int): TextView? {
        if (index == 0) return mFirstButton
        if (index == 1) return mSecondButton
        return null
    }

    protected override fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        // A highlighted button takes the app theme color; any other button uses the color_666666
        // resource.
        if (buttonInfo.is_highlight) {
            button.setTextColor(AppInfoService.getInstance().getThemeColor())
        } else {
            button.setTextColor(resources.getColor(R.color.color_666666))
        }
    }
}
