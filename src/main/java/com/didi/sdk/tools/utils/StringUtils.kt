package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * Text checks, and highlighted text: the parts of a text between braces, as in "earn {30} more", are shown in the
 * given size (dp), colour and weight, without the braces.
 */
class StringUtils {

    object Spans {
        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

        @JvmStatic
        fun highlight(text: String?, sizeDp: Int, color: Int, bold: Boolean): CharSequence {
            val out = SpannableStringBuilder()
            val source = text ?: return out
            var i = 0
            while (i < source.length) {
                val open = source.indexOf('{', i)
                val close = if (open < 0) -1 else source.indexOf('}', open + 1)
                if (open < 0 || close < 0) {
                    out.append(source, i, source.length)
                    break
                }
                out.append(source, i, open)
                val start = out.length
                out.append(source, open + 1, close)
                val end = out.length
                out.setSpan(AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold) {
                    out.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                i = close + 1
            }
            return out
        }
    }

    companion object {
        @JvmStatic
        fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

        /** Null, empty, or the text "null". */
        @JvmStatic
        fun isNullWithE(text: String?): Boolean = text.isNullOrEmpty() || text == "null"

        fun String?.highlight(sizeDp: Int, color: Int, bold: Boolean): CharSequence =
            Spans.highlight(this, sizeDp, color, bold)
    }
}
