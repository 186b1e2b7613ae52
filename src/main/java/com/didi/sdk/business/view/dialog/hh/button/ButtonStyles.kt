/*
 * Two TextView extensions style a dialog button: each sets a drawable background through
 * ButtonStyleHelper with the same flag and number, then white or black text.
 */
package com.didi.sdk.business.view.dialog.hh.button

import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.tools.ButtonStyleHelper

fun TextView.highlightButton() {
    ButtonStyleHelper.setButtonBackground(this, R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}
fun TextView.normalButton() {
    ButtonStyleHelper.setButtonBackground(this, R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}
