/*
 * Shows a tip banner: construction inflates the layout and caches the banner container, icon and
 * text views, then initData fills them from a tips object. It hides the whole view when there is
 * no tip text, uses fallback colors, and shows the icon only when an icon value is given.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * 行程详情提示tip
 */
class TravelDetailTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {

    private var mTipLayout: LinearLayout? = null
    private var mTipIcon: NetImageView? = null
    private var mTipContent: TextView? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        inflate(context, R.layout.hh_travel_detail_tips, this)

        mTipLayout = findViewById(R.id.trip_detail_tips_layout)
        mTipIcon = findViewById(R.id.trip_detail_tips_icon)
        mTipContent = findViewById(R.id.trip_detail_tips)
    }

    fun initData(tips: NTripInfoResponse.Tips?) {
        // A null tips object or null text hides the whole view, but an empty text still shows the
        // banner.
        if (tips == null || tips.tipsText == null) {
            visibility = View.GONE
            return
        }
        mTipLayout?.setBackgroundColor(ResourceUtils.getColorOrDefault(tips.backgroundColor, R.color.color_FFEFEF))
        mTipContent?.text = tips.tipsText
        mTipContent?.setTextColor(ResourceUtils.getColorOrDefault(tips.fontColor, R.color.color_FE2D21))
        // Without an icon the icon view is hidden, so an icon from an earlier call does not stay
        // on screen.
        tips.tipsIcon?.let {
            mTipIcon?.let { icon ->
                icon.loadImage(it)
            }
            mTipIcon?.visibility = View.VISIBLE
        } ?: run {
            mTipIcon?.visibility = View.GONE
        }
        // This is set last so that a view hidden by an earlier call becomes visible again.
        visibility = View.VISIBLE
    }
}
