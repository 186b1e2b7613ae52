/*
 * Shows the header icon of the reward recommendation list when the item's data is a non-empty
 * image address string, and hides it otherwise.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.NetImageView

class RewardRecommendTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val headerImageView = itemView.findViewById<NetImageView>(R.id.reward_recommend_title_icon)


    override fun bind(item: KFPanelInfo.IMultiItemType) {
        val img = item.data as? String
        if (!StringUtils.isEmpty(img)) {
            headerImageView.loadImage(img)
            // Visibility is set on every bind, so a recycled holder whose icon was hidden shows it
            // again.
            headerImageView.visibility = View.VISIBLE
        } else {
            headerImageView.visibility = View.GONE
        }
    }
}
