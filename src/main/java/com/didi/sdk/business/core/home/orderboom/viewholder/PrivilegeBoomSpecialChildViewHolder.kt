/*
 * Binds each privilege child item into a list row using the multitype ItemViewBinder.
 * onCreateViewHolder inflates the row binding. onBindViewHolder fills the title, icon, price text
 * and tags, rebuilds the tip rows, and sets a click handler. A click first calls the callback
 * given at construction, then opens the item's url when it is non-empty.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.carstatus.api.boom.model.TagInfo
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.binding.HhHomeLayoutPrivilegeChildBoomSpecialItemBinding
import com.didi.sdk.business.core.home.binding.TipItemBinding
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.tag.TagFlowLayout
import me.drakeet.multitype.ItemViewBinder

class PrivilegeBoomSpecialChildViewHolder internal constructor(private val clickCallback: (PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) -> Unit) :
    ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem, PrivilegeBoomSpecialChildViewHolder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        return ViewHolder(
            HhHomeLayoutPrivilegeChildBoomSpecialItemBinding.inflate(inflater, parent, false)
        )
    }


    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem) {
        holder.binding.tvTitle.text = item.title
        holder.binding.ivIcon.loadImage(item.imageUrl)
        holder.binding.tvPriceTypeText.text = item.priceTypeText

        // The safe cast passes null when tags is null or is not a MutableList.
        holder.binding.tagFlowLayout.setTags(item.tags as? MutableList<TagInfo>)
        // Holders are recycled, so tips left from a previously bound item must be cleared or they
        // would pile up.
        holder.binding.llTipContainer.removeAllViews()
        // With three tips, indexes 0 and 1 get the 8dp margin and index 2 gets none. When tipList
        // is null, the count is 0 and the loop is skipped.
        val totalTips = item.tipList?.size ?: 0
        item.tipList?.forEachIndexed { index, tipText ->
            val tipItemView = TipItemBinding.inflate(LayoutInflater.from(holder.itemView.context))
            tipItemView.tvTip.text = tipText

            // every tip except the last gets a bottom spacing
            if (index < totalTips - 1) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.bottomMargin =
                    ResourceUtils.getDimensionPixelSize(R.dimen._8_dp)
                tipItemView.root.layoutParams = layoutParams
            }

            holder.binding.llTipContainer.addView(tipItemView.root)
        }

        // The listener is replaced on every bind so that it captures the item currently shown.
        holder.binding.root.setOnClickListener {
            clickCallback.invoke(item)
            // A null or empty url skips navigation, but the callback has already run.
            if (!StringUtils.isEmpty(item.url)) {
                BusinessApi.getInstance()
                    .openUrl(holder.itemView.context, item.url ?: "")
            }
        }

    }


    /**
     * Keeps the inflated binding so that onBindViewHolder can reach the row's views.
     */
    class ViewHolder(val binding: HhHomeLayoutPrivilegeChildBoomSpecialItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
