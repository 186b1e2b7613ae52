package com.didi.sdk.business.core.broadorder.view.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.tag.ITag

/**
 * A tag: its text in the highlight colour, framed by a rounded border of that colour.
 */
class TagView(context: Context) : KfTextView(context) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        // 4dp in pixels, e.g. 12px on each side at density 3, with none above or below.
        val padding = (4 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    fun bind(tag: ITag) {
        val color = ResourceUtils.getColor(R.color.color_FA6528)
        // A tag that is not a TagInfo, or has no text, shows empty.
        text = (tag as? TagInfo)?.text ?: ""
        setTextColor(color)
        background = GradientDrawable().apply {
            // 2dp, e.g. 6px at density 3.
            cornerRadius = 2 * resources.displayMetrics.density
            // The stroke width is 1 raw pixel, not scaled by density.
            setStroke(1, color)
        }
    }
}
