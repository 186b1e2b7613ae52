package com.didi.sdk.business.core.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.viewholder.header.HomeHeaderViewHolder

/**
 * The home list: each row is made by the holder of its item's view type.
 */
class HHHomeListAdapter : RecyclerView.Adapter<HHHomeListAdapter.AbsViewHolder>() {

    private val items = ArrayList<HomeItemViewType.ItemData>()

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter. Every
     * row is rebound.
     */
    fun setItems(list: List<HomeItemViewType.ItemData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * The item's type is used directly as the view type.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * Only TYPE_HEADER has a holder; any other type throws when its row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder = when (viewType) {
        HomeItemViewType.ItemViewType.TYPE_HEADER -> HomeHeaderViewHolder.build(parent)
        else -> throw IllegalArgumentException("No holder for view type $viewType")
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * A row of the home list.
     */
    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(itemData: HomeItemViewType.ItemData, position: Int)

        /** Shows the changed fields only. */
        open fun bindPartial(payloads: MutableMap<String, Any?>) {
        }
    }
}
