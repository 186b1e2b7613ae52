/*
 * Fills one reward recommendation card from a list item whose data should be a RewardRecommend. It
 * sets the title and distance texts, wires the navigation button, and passes the extra info, tags
 * and labels to row-binding helpers. When the data is missing or of another type, both texts are
 * set to null and every helper receives null.
 */
package com.didi.sdk.business.core.hotmap.adapter

import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.RecommendTracker
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import com.didi.sdk.business.core.hotmap.mode.RewardRecommend
import com.didi.sdk.tools.widgets.KfTextView

class RewardRecommendCardViewHolder(itemView: View, private val listener: RecommendListAdapter.OnRecommendListListener?)
    : BaseViewHolder(itemView) {

    private val tvTitle = itemView.findViewById<KfTextView>(R.id.reward_recommend_title_tv)
    private val llExtra = itemView.findViewById<LinearLayout>(R.id.reward_recommend_extra_info_ll)
    private val llTags = itemView.findViewById<LinearLayout>(R.id.reward_recommend_tags_ll)
    private val llLabels = itemView.findViewById<LinearLayout>(R.id.reward_recommend_labels_ll)
    private val tvDistanceDesc = itemView.findViewById<KfTextView>(R.id.reward_recommend_distance_desc_tv)
    private val tvNaviBtn = itemView.findViewById<KfTextView>(R.id.reward_recommend_navi_tv)

    override fun bind(item: KFPanelInfo.IMultiItemType) {
        // A safe cast yields null instead of throwing, so an item with other data clears the card
        // rather than crashing the list.
        val rewardRecommend = item.data as? RewardRecommend
        tvTitle.text = rewardRecommend?.title
        tvDistanceDesc.text = rewardRecommend?.distanceDesc
        if (rewardRecommend != null) {
            tvNaviBtn.setOnClickListener {
                // If no listener was given, navigation is skipped, but the click is still reported
                // to the tracker below.
                listener?.onNaviClick(
                    MapServiceProvider.NavigationParam(rewardRecommend.lat,rewardRecommend.lng,rewardRecommend.title,4,null)
                )
                RecommendTracker.reportClick(rewardRecommend.tags)
            }
        }
        // Each of these helpers gets null when the item carries no RewardRecommend.
        bindExtraInfo(llExtra, rewardRecommend?.extraInfo)
        bindTags(llTags, rewardRecommend?.tags)
        bindLabels(llLabels, rewardRecommend?.labels)
    }
}
