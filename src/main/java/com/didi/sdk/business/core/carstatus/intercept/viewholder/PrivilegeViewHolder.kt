/*
 * Binds a HookInfoBoom.PrivilegeInfo item to a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates the row binding without attaching it to the parent, and
 * onBindViewHolder fills the title, the highlighted content and the tag flow layout from the item.
 */
package com.didi.sdk.business.core.carstatus.intercept.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.R
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomPrivilegeItemBinding
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.foundation.tools.ResourceUtils.setSpannableText
import com.didi.sdk.tools.utils.StringUtils.Companion.highlight
import me.drakeet.multitype.ItemViewBinder

class PrivilegeViewHolder : ItemViewBinder<HookInfoBoom.PrivilegeInfo, PrivilegeViewHolder.ViewHolder>() {
    companion object {
        /**
         * Resolved once, when the companion object is first accessed, so every bind reuses the
         * same color value.
         */
        private val HIGHLIGHT_COLOR = ResourceUtils.getColor(R.color.color_FA6528)
    }
    class ViewHolder(val binding: HhCarstatusOrderBoomPrivilegeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(HhCarstatusOrderBoomPrivilegeItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HookInfoBoom.PrivilegeInfo) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvContent.setSpannableText(item.content.highlight(24, HIGHLIGHT_COLOR,true))
        // The safe cast yields null whenever tags is not a MutableList at runtime, and that null
        // is passed to setTags instead of throwing.
        holder.binding.tagFlowLayout.setTags(item.tags as? MutableList<TagInfo>)
    }
}
