/*
 * Shows a StrongInfo item as one row of a multitype RecyclerView list. The row's view is inflated
 * through view binding, and the holder keeps that binding so each bind can fill in the title and
 * content, hide the setting button and report a tracking event.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.strongblock.limit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemStrongButtonStateDetectLayoutBinding
import com.didi.sdk.business.core.statedetection.log.StateDetectLog
import me.drakeet.multitype.ItemViewBinder

class DriverListenStatusLimitViewBinder :
    ItemViewBinder<StateDetectBean.StrongInfo, DriverListenStatusLimitViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves the view unattached, because RecyclerView adds each row to the
        // parent itself.
        val binding = HhStateDetectionItemStrongButtonStateDetectLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: StateDetectBean.StrongInfo) {
        // This runs on every bind, so an item reports again each time it is rebound, such as after
        // scrolling back into view.
        StateDetectLog.Track.report(1, item.eventId)
        holder.binding.run {
            txTitle.text = item.title
            txContent.text = item.content
            // The layout includes a setting button, but this binder hides it on every bind.
            btSetting.visibility = View.GONE
        }
    }

    class ViewHolder(val binding: HhStateDetectionItemStrongButtonStateDetectLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
