package com.didi.sdk.business.view.tools

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.DrawableRes

object ButtonStyleHelper {

    /**
     * Gives the button the drawable as its background; with [rounded] a shape's corners get a radius of
     * [cornerRadiusDp] dp. A null button is left alone.
     */
    @JvmStatic
    fun setButtonBackground(button: TextView?, @DrawableRes drawableRes: Int, rounded: Boolean, cornerRadiusDp: Int) {
        button ?: return
        // mutate() gives this button its own drawable state, so the new radius does not reach
        // other views using the same resource.
        val drawable = button.context.getDrawable(drawableRes)?.mutate()
        if (rounded && drawable is GradientDrawable) {
            // dp to px. For example, 8 dp at density 2.75 gives 22 px.
            drawable.cornerRadius = cornerRadiusDp * button.resources.displayMetrics.density
        }
        button.background = drawable
    }
}
