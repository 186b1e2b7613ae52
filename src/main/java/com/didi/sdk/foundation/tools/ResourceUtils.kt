package com.didi.sdk.foundation.tools

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.tools.utils.resources.appContext
import com.didi.sdk.tools.utils.resources.color
import com.didi.sdk.tools.utils.resources.colorOrDefaultRes
import com.didi.sdk.tools.utils.resources.dimensionPixelSize
import com.didi.sdk.tools.utils.resources.string

/**
 * Resource lookups for Java-style callers; each goes through the resource helpers of com.didi.sdk.tools.utils.resources.
 */
object ResourceUtils {

    @JvmStatic
    fun getString(id: Int): String = id.string

    @JvmStatic
    fun getColor(id: Int): Int = id.color

    /** The colour of a colour string, or the colour resource [default] when the string is empty or no colour. */
    @JvmStatic
    fun getColor(colorString: String?, default: Int): Int = colorString.colorOrDefaultRes(default)

    /**
     * The same call as getColor(colorString, default), under another name.
     */
    @JvmStatic
    fun getColorOrDefault(colorString: String?, default: Int): Int = colorString.colorOrDefaultRes(default)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = id.dimensionPixelSize

    /** A null text shows as empty. */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        view?.text = text ?: ""
    }

    fun TextView.setSpannableText(text: CharSequence?) {
        this.text = text ?: ""
    }

    /** Fills the drawable with a gradient from start to end and rounds its corners (radii in px). */
    @JvmStatic
    fun applyGradient(
        drawable: GradientDrawable, startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float
    ): GradientDrawable = drawable.apply {
        this.orientation = orientation
        colors = intArrayOf(startColor, endColor)
        // Android takes eight radii, an x-y pair per corner clockwise from top left. Repeating
        // each value makes every corner circular.
        cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}

/**
 * Top-level twins of the ResourceUtils methods, for Kotlin callers.
 */
fun getColorOrDefault(colorString: String?, default: Int): Int = colorString.colorOrDefaultRes(default)

fun getDimensionPixelSize(id: Int): Int = id.dimensionPixelSize

/**
 * Fills the drawable with the colour strings from left to right (one colour fills it plainly; unparsable ones are
 * transparent) and rounds its corners (radii in px).
 */
fun GradientDrawable.applyGradient(
    colors: List<String>?, orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f
): GradientDrawable = apply {
    val ints = colors.orEmpty().map { it.color(Color.TRANSPARENT) }
    // A gradient needs at least two colours, so a single colour becomes a solid fill. A null list
    // gives an empty colour array.
    if (ints.size == 1) setColor(ints[0]) else {
        this.orientation = orientation
        this.colors = ints.toIntArray()
    }
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}

/** Sends a broadcast of this action within the app. */
fun sendBroadcast(action: String) {
    LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent(action))
}
