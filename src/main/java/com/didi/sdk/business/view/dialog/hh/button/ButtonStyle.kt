package com.didi.sdk.business.view.dialog.hh.button

import android.widget.TextView

/**
 * The two buttons of a dialog row: the left one normal, the right one highlighted (see ButtonStyles.kt).
 */
object ButtonStyle {

    /**
     * JvmStatic lets Java call these as static methods of ButtonStyle.
     */
    @JvmStatic
    fun applyLeftStyle(button: TextView) = button.normalButton()

    @JvmStatic
    fun applyRightStyle(button: TextView) = button.highlightButton()
}
