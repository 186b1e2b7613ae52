package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.tools.widgets.FlowLayout

/**
 * A flow of tags: each tag set gets a view from the adapter, bound to it.
 */
open class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View

        fun onBind(itemView: View, tag: ITag)
    }

    var adapter: ITagFlowAdapter? = null

    /** Shows these tags in place of the ones before; null or no adapter shows none. */
    fun setTags(tags: List<ITag>?) {
        removeAllViews()
        val adapter = adapter ?: return
        tags?.forEach { tag ->
            val view = adapter.onCreateView(this)
            adapter.onBind(view, tag)
            addView(view)
        }
    }
}
