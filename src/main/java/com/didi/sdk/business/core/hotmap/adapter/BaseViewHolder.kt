package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.tools.widgets.KfTextView

/**
 * A row of the hot-map recommend list.
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: KFPanelInfo.IMultiItemType)

    protected fun bindExtraInfo(container: LinearLayout, extraInfo: List<String>?) = bindTexts(container, extraInfo)

    protected fun bindTags(container: LinearLayout, tags: List<String>?) = bindTexts(container, tags)

    protected fun bindLabels(container: LinearLayout, labels: List<String>?) = bindTexts(container, labels)

    /** One text a line of the container, in place of the ones before; the container is hidden when there is none. */
    private fun bindTexts(container: LinearLayout, texts: List<String>?) {
        // Clear first, because a recycled holder still holds the previous row's texts.
        container.removeAllViews()
        texts?.forEach { text ->
            container.addView(KfTextView(container.context).apply { this.text = text })
        }
        // Null and empty both hide the container.
        container.visibility = if (texts.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
