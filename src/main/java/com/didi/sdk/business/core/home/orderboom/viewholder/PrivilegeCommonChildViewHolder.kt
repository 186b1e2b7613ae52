/*
 * Shows one privilege child entry as a list row for the MultiType adapter. onCreateViewHolder
 * inflates the generated binding and wraps it in ViewHolder, and onBindViewHolder fills the title
 * and two descriptions and sets a click handler. A click first reports the item through the
 * constructor callback, then opens its jump URL if one is set.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.binding.HhHomeLayoutPrivilegeChildCommonItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import me.drakeet.multitype.ItemViewBinder

class PrivilegeCommonChildViewHolder(
    private val clickCallback: (item: PrivilegeChildItem) -> Unit
) : ItemViewBinder<PrivilegeChildItem, PrivilegeCommonChildViewHolder.ViewHolder>() {

    companion object {
        /**
         * Resolved once, when the companion is first used, so every row shares this color.
         */
        private val HIGHLIGHT_COLOR = ResourceUtils.getColor(R.color.color_FA6528)
    }

    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildCommonItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding =
            HhHomeLayoutPrivilegeChildCommonItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeChildItem) {
        holder.binding.run {
            tvTitle.text = item.title
            // Both description columns go through the same highlight call with identical
            // arguments.
            tvDescLeft.text = StringUtils.Spans.highlight(item.descLeft, 24, HIGHLIGHT_COLOR, true)
            tvDescRight.text = StringUtils.Spans.highlight(item.descRight, 24, HIGHLIGHT_COLOR, true)

            // Rebinding a recycled row replaces this listener, so a click always uses the latest
            // item.
            root.setOnClickListener {
                clickCallback.invoke(item)
                // 跳转链接
                if (!StringUtils.Spans.isEmpty(item.jumpUrl)) {
                    // The elvis fallback turns the nullable jumpUrl into a non-null argument.
                    BusinessApi.getInstance().openUrl(holder.itemView.context, item.jumpUrl ?: "")
                }
            }
        }
    }
}
