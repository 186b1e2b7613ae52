package com.didi.sdk.business.core.home.component.viewholder.header

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.core.home.HHHomeListAdapter.AbsViewHolder
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.header.HomeHeaderContainerView
import com.didi.sdk.business.core.home.model.HomePageInfo

/**
 * 抬头
 */
class HomeHeaderViewHolder(itemView: View) : AbsViewHolder(itemView) {
    /**
     * The cast throws unless the item view is a HomeHeaderContainerView, so create holders through
     * build.
     */
    private val headerView = itemView as HomeHeaderContainerView

    override fun bind(itemData: HomeItemViewType.ItemData, position: Int) {
        // Binds only when the type is TYPE_HEADER and the payload is a HeaderInfo. Any other pairing throws
        // in debug builds so a wrong mapping shows up early, and in release builds it is skipped,
        // leaving the previous content on screen.
        if (itemData.type == HomeItemViewType.ItemViewType.TYPE_HEADER && (itemData.data is HomePageInfo.HeaderInfo)) {
            headerView.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            if(AppInfoService.getInstance().isDebug) {
                throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is ${HomeItemViewType.ItemViewType.TYPE_HEADER}")
            }
        }
    }

    /**
     * Partial updates go straight to the header view and skip the type check.
     */
    override fun bindPartial(payloads: MutableMap<String, Any?>) {
        headerView.bindPartial(payloads)
    }

    companion object {
        fun build(root: ViewGroup): HomeHeaderViewHolder {
            val itemView = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(itemView)
        }
    }
}
