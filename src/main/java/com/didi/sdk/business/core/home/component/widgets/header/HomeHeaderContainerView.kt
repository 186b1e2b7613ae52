package com.didi.sdk.business.core.home.component.widgets.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The header row of the home list: its title and subtitle.
 */
class HomeHeaderContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = KfTextView(context)
    private val subTitleView = KfTextView(context)

    /**
     * Views are added in order, so the title sits above the subtitle.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(info: HomePageInfo.HeaderInfo) {
        titleView.text = info.title
        subTitleView.text = info.subTitle
    }

    /** Shows the fields the payloads hold ("title", "subTitle") and leaves the others. */
    fun bindPartial(payloads: MutableMap<String, Any?>) {
        // Only a key that is present changes its field. A present key whose value is null or not a
        // CharSequence clears the field, while an absent key leaves it unchanged.
        if (payloads.containsKey("title")) {
            titleView.text = payloads["title"] as? CharSequence
        }
        if (payloads.containsKey("subTitle")) {
            subTitleView.text = payloads["subTitle"] as? CharSequence
        }
    }
}
