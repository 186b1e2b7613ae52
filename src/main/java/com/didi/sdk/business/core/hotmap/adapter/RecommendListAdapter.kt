package com.didi.sdk.business.core.hotmap.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.hotmap.R
import com.didi.sdk.business.core.hotmap.mode.KFPanelInfo
import androidx.recyclerview.widget.RecyclerView

/**
 * The hot-map recommend list: title rows and recommend cards; a card's navigation tap goes to the listener.
 */
class RecommendListAdapter(context: Context, private val listener: OnRecommendListListener?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    interface OnRecommendListListener {
        fun onNaviClick(param: MapServiceProvider.NavigationParam)
    }

    var mInflater: LayoutInflater = LayoutInflater.from(context)

    private val items = ArrayList<KFPanelInfo.IMultiItemType>()

    /**
     * The rows are copied into this adapter's own list, so later changes to the given list show
     * only on the next call; every row is redrawn.
     */
    fun setItems(list: List<KFPanelInfo.IMultiItemType>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The row's itemType must be TYPE_TITLE or TYPE_CARD.
     */
    override fun getItemViewType(position: Int) = items[position].itemType

    /**
     * Anything but TYPE_TITLE gets a card holder, unknown types included.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        TYPE_TITLE -> RewardRecommendTitleViewHolder(
            mInflater.inflate(R.layout.hh_hotmap_layout_reward_recommend_title, parent, false)
        )
        else -> RewardRecommendCardViewHolder(
            mInflater.inflate(R.layout.hh_hotmap_layout_reward_recommend_card, parent, false), listener
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_CARD = 1
    }
}
