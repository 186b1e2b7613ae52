package com.didi.sdk.tools.utils

import android.content.Context
import com.didi.sdk.tools.utils.resources.colorResToHexString

/**
 * Colour resources as hex strings, for Java-style callers of the resource helper.
 */
object ColorHexUtils {

    @JvmStatic
    fun colorResToHexString(colorRes: Int, context: Context): String = colorRes.colorResToHexString(context)
}
