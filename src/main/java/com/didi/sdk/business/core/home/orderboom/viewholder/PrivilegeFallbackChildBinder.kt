package com.didi.sdk.business.core.home.orderboom.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import me.drakeet.multitype.ItemViewBinder

/**
 * A privilege row of a type this version does not know: it takes no room.
 */
class PrivilegeFallbackChildBinder : ItemViewBinder<PrivilegeChildItem, PrivilegeFallbackChildBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A bare 0 by 0 view, so an unknown row takes no room in the list.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(0, 0) })

    /**
     * There is nothing to show, so binding does nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeChildItem) {
    }
}
