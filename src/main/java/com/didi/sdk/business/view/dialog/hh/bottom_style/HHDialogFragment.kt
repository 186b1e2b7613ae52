package com.didi.sdk.business.view.dialog.hh.bottom_style

import android.view.Gravity
import android.view.ViewGroup
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.center_style.HHNoticeDialogFragment

/**
 * The notice dialog at the bottom of the screen, as wide as the screen, sliding in from below.
 */
open class HHDialogFragment(dialogInfo: DialogServiceProvider.DialogInfo? = null) : HHNoticeDialogFragment(dialogInfo) {

    /**
     * These three overrides turn the parent's dialog into a full-width one, pinned to the bottom,
     * with the bottom animation style.
     */
    override fun getWindowWidthLp(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWindowGravity(): Int = Gravity.BOTTOM

    override fun getWindowAnimations(): Int = R.style.HHBottomDialogAnimStyle
}
