/*
 * Converts color ints and color resource ids into #AARRGGBB hex strings, returning an empty string
 * when any step throws.
 */
package com.didi.sdk.tools.utils.resources

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Alpha comes first, so 0x80FF0000 becomes "#80FF0000".
 */
fun Int.colorIntToHexString(): String = runCatching {
    String.format(
        "#%02X%02X%02X%02X",
        Color.alpha(this),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    ).uppercase(Locale.getDefault())
}.getOrDefault("")

fun Int.colorResToHexString(context: Context): String = runCatching {
    ContextCompat.getColor(context, this).colorIntToHexString()
}.getOrDefault("")
