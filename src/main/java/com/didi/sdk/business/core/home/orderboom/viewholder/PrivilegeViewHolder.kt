/*
 * Binds one privilege card in a multitype RecyclerView list. onBindViewHolder fills the title tags
 * and icon, builds the nested child list, then paints rounded gradient backgrounds for the card,
 * the title strip and the right tag. It passes the companion-object default colors to the color
 * helpers for use when the item's colorScheme or tags are absent. Child rows choose a binder by
 * their type field, and each child click is forwarded through clickCallback together with its
 * parent card. showCallback fires at the end of every bind.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.binding.HhHomeLayoutPrivilegeItemBinding
import com.didi.sdk.business.core.home.orderboom.date.getBgColors
import com.didi.sdk.business.core.home.orderboom.date.getBorderColor
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse
import com.didi.sdk.foundation.tools.applyGradient
import com.didi.sdk.foundation.tools.getColorOrDefault
import com.didi.sdk.foundation.tools.getDimensionPixelSize
import com.didi.sdk.tools.utils.ColorHexUtils
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.withKClassLinker

/**
 * showCallback receives the card being bound; clickCallback receives the parent card plus the
 * child row that was clicked.
 */
class PrivilegeViewHolder(
    private val showCallback: (
        item: PrivilegeListResponse.PrivilegeData.PrivilegeItem
    ) -> Unit,
    private val clickCallback: (
        item: PrivilegeListResponse.PrivilegeData.PrivilegeItem,
        childItem: PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
    ) -> Unit,
) :
    ItemViewBinder<PrivilegeListResponse.PrivilegeData.PrivilegeItem, PrivilegeViewHolder.ViewHolder>() {

    /**
     * Each default is converted from a color resource to a hex string when the companion is first
     * accessed, using the app context from ContextProviderService, so that context must be
     * available before the first bind.
     */
    companion object {
        val DEFAULT_CARD_BG_COLOR_START = ColorHexUtils.colorResToHexString(
            R.color.color_FFD9B8,
            ContextProviderService.getInstance().appContext
        )
        val DEFAULT_CARD_BG_COLOR_END = ColorHexUtils.colorResToHexString(
            R.color.color_FFF1E1,
            ContextProviderService.getInstance().appContext
        )
        val DEFAULT_LEFT_TAG_BG_COLOR = ColorHexUtils.colorResToHexString(
            R.color.color_FFEFDB,
            ContextProviderService.getInstance().appContext
        )
        val DEFAULT_RIGHT_TAG_BG_COLOR_START = ColorHexUtils.colorResToHexString(
            R.color.color_FEA530,
            ContextProviderService.getInstance().appContext
        )
        val DEFAULT_RIGHT_TAG_BG_COLOR_END = ColorHexUtils.colorResToHexString(
            R.color.color_FE7409,
            ContextProviderService.getInstance().appContext
        )
    }

    class ViewHolder(
        val binding: HhHomeLayoutPrivilegeItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        val binding = HhHomeLayoutPrivilegeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * 卡片数据&UI绑定
     */
    override fun onBindViewHolder(holder: ViewHolder, item: PrivilegeListResponse.PrivilegeData.PrivilegeItem) {
        holder.binding.tvTitleLeftTag.text = item.tags?.leftTag?.text
        holder.binding.tvTitleRightTag.text = item.tags?.rightTag?.text
        holder.binding.ivIcon.loadImage(item.tags?.iconUrl)
        // 特权列表
        renderPrivilegeList(holder, item)

        // 整体卡片颜色
        val cardRadius = getDimensionPixelSize(R.dimen._12_dp).toFloat()
        // All four corners use the 12dp radius. The 0.5dp stroke takes its color from colorScheme,
        // with color_33FE7409 passed as the fallback resource.
        val shape = GradientDrawable().applyGradient(
            item.colorScheme.getBgColors(DEFAULT_CARD_BG_COLOR_START, DEFAULT_CARD_BG_COLOR_END),
            topLeft = cardRadius, topRight = cardRadius,
            bottomRight = cardRadius, bottomLeft = cardRadius
        ).apply {
            setStroke(
                getDimensionPixelSize(R.dimen._0_5_dp),
                item.colorScheme.getBorderColor(R.color.color_33FE7409)
            )
        }
        holder.binding.clRoot.background = shape

        // Title整体颜色
        val tagRadius = getDimensionPixelSize(R.dimen._4_dp).toFloat()
        // The same default is passed for both gradient ends, so a left tag without colors gets a
        // solid fill instead of a gradient.
        val tagShape = GradientDrawable().applyGradient(
            item.tags?.leftTag.getBgColors(DEFAULT_LEFT_TAG_BG_COLOR, DEFAULT_LEFT_TAG_BG_COLOR),
            topLeft = tagRadius, topRight = tagRadius,
            bottomRight = tagRadius, bottomLeft = tagRadius
        ).apply {
            setStroke(
                getDimensionPixelSize(R.dimen._0_5_dp),
                item.tags?.leftTag.getBorderColor(R.color.color_7FFE7409)
            )
        }
        holder.binding.llTitle.background = tagShape

        // 左标签字体颜色
        holder.binding.tvTitleLeftTag.setTextColor(
            getColorOrDefault(item.tags?.leftTag?.color, R.color.color_FE7409)
        )

        // 右标签背景
        val tvShape = GradientDrawable().applyGradient(
            item.tags?.rightTag.getBgColors(DEFAULT_RIGHT_TAG_BG_COLOR_START, DEFAULT_RIGHT_TAG_BG_COLOR_END),
            topLeft = 0f, bottomLeft = 0f,
            topRight = tagRadius,
            bottomRight = tagRadius,
        )
        holder.binding.tvTitleRightTag.background = tvShape

        // 右标签字体颜色
        holder.binding.tvTitleRightTag.setTextColor(
            getColorOrDefault(item.tags?.rightTag?.color, R.color.white)
        )
        // This runs on every bind, including rebinds of recycled holders during scrolling, so the
        // callback can receive the same item many times.
        showCallback.invoke(item)
    }

    private fun renderPrivilegeList(
        holder: ViewHolder,
        item: PrivilegeListResponse.PrivilegeData.PrivilegeItem
    ) {
        // A new adapter is built on every bind, and the previous nested adapter and its binders
        // are dropped.
        val adapter = MultiTypeAdapter()
        // Registers one class against three binders. The linker below picks one per row from
        // childItem.type. For example, type 1 uses the common binder, type 2 the special binder,
        // and type 3 or any other value the fallback binder.
        adapter.register(PrivilegeListResponse.PrivilegeData.PrivilegeChildItem::class.java).to(
            PrivilegeCommonChildViewHolder {
                // The lambda captures this bind's item, so a child click reports the card that the
                // list was built for.
                clickCallback.invoke(item, it)
            },
            PrivilegeBoomSpecialChildViewHolder {
                clickCallback.invoke(item, it)
            },
            PrivilegeFallbackChildBinder()
        ).withKClassLinker { position, childItem ->
            when (childItem.type) {
                1 -> PrivilegeCommonChildViewHolder::class
                2 -> PrivilegeBoomSpecialChildViewHolder::class
                else -> PrivilegeFallbackChildBinder::class
            }
        }
        // Copies childItems into a fresh list. When childItems is null the list stays empty and
        // the nested list shows no rows.
        adapter.items = arrayListOf<PrivilegeListResponse.PrivilegeData.PrivilegeChildItem>().also {
            item.childItems?.forEach { child ->
                it.add(child)
            }
        }
        holder.binding.rvPrivilegeList.adapter = adapter
        holder.binding.rvPrivilegeList.setHasFixedSize(true)
        // Nested scrolling is turned off so that flings on the inner list are not handled as a
        // separate nested scroll inside the outer list.
        holder.binding.rvPrivilegeList.isNestedScrollingEnabled = false
        // LinearLayoutManager with only a context lays rows out vertically.
        holder.binding.rvPrivilegeList.layoutManager = LinearLayoutManager(holder.itemView.context)
    }

}
