/*
 * Binds a POI's drop-off card info into a recycled list header with a title and a content line.
 * The card top sets the title text and color. The card bottom content is shown with per-range
 * foreground colors taken from its attributes, or the content view is hidden when the bottom is
 * missing or its text is empty.
 */
package com.sdk.address.address.confirm.destination.card

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.address.util.AddressUtils
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.poi.AddressAttribute

internal class DestinationHeadViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.destination_guide_head_item_layout, parent, false)) {

    private val headerTv: TextView = itemView.findViewById(R.id.destination_guide_head_title)
    private val contentTv: TextView = itemView.findViewById(R.id.destination_guide_head_content)


    fun setItem(poi: RpcPoi?) {
        // When the POI or its drop-off card info is null, neither view is touched, so a recycled
        // holder keeps its earlier text.
        poi?.extend_info?.dropOffCardInfo?.let {
            it.cardTop?.let { top ->
                headerTv.text = top.content
                AddressUtils.setTextColor(headerTv, top.contentColor)
            }
            val bottom = it.cardBottom
            if (bottom != null && !TextUtils.isEmpty(bottom.content)) {
                contentTv.visibility = View.VISIBLE
                val rightTagText = bottom.content
                val rightTagAttributes: ArrayList<AddressAttribute?> = bottom.contentattribute
                val rightSpannableString = SpannableString(rightTagText)
                rightTagAttributes.forEach { it ->
                    it?.let {
                        if (AddressUtils.isColorValid(it.color)) {
                            AddressUtils.runAction {
                                // Colors characters from location up to location plus length:
                                // location 2 and length 3 colors indexes 2 through 4.
                                rightSpannableString.setSpan(ForegroundColorSpan(Color.parseColor(it.color)), it.location, it.location + it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
                contentTv.text = rightSpannableString
            } else {
                // Hidden with GONE rather than emptied, so it takes no space.
                contentTv.visibility = View.GONE
            }
        }
    }

}
