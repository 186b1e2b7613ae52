/*
 * Shows a promotion card. The layout is inflated once and its image and text children are kept as
 * fields. refreshCardInfo fills them from a CardInfo: a null CardInfo hides the whole card, and
 * each child whose data is empty is hidden. A button click opens the jump URL through BusinessApi,
 * sends a local close-page broadcast and records a click event.
 */
package com.didi.sdk.business.core.modesettings.view.widgets.goodorder

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.core.modesettings.ModeSettingsTrack
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.core.modesettings.model.GoodOrderInfo
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Java callers and
 * layout inflation need.
 */
class GoodOrderCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mTitleIv: NetImageView
    private val mSubTitleTv: KfTextView
    private val mAdvantageIcon: NetImageView
    private val mAdvantageTitle: KfTextView
    private val mGoDetailBtn: KfTextView

    init {
        // Inflating with this view as the root attaches the layout's children to it, so the
        // lookups below find them.
        val rootView = LayoutInflater.from(context).inflate(R.layout.hh_modesettings_layout_good_order_card, this)
        mTitleIv = rootView.findViewById(R.id.good_order_card_title_iv)
        mSubTitleTv = rootView.findViewById(R.id.good_order_card_sub_title_tv)
        mAdvantageIcon = rootView.findViewById(R.id.good_order_card_advantage_icon)
        mAdvantageTitle = rootView.findViewById(R.id.good_order_card_advantage_title)
        mGoDetailBtn = rootView.findViewById(R.id.good_order_card_go_detail_btn)
    }

    fun refreshCardInfo(cardInfo: GoodOrderInfo.CardInfo?) {
        if(cardInfo == null) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // A show event is tracked on every non-null refresh, so refreshing twice logs two shows.
        ModeSettingsTrack.trackShow()

        if(!StringUtils.isEmpty(cardInfo.titleImageUrl)) {
            mTitleIv.loadImage(cardInfo.titleImageUrl)
            mTitleIv.visibility = View.VISIBLE
        } else {
            mTitleIv.visibility = View.GONE
        }
        if(!StringUtils.isEmpty(cardInfo.advantageIconUrl)) {
            mAdvantageIcon.loadImage(cardInfo.advantageIconUrl)
            mAdvantageIcon.visibility = View.VISIBLE
        } else {
            mAdvantageIcon.visibility = View.GONE
        }

        ResourceUtils.setText(mSubTitleTv, cardInfo.subTitle)
        ResourceUtils.setText(mAdvantageTitle, cardInfo.advantageTitle)
        // The button needs both values: text "View" with an empty jumpUrl still hides it.
        if (!StringUtils.isEmpty(cardInfo.buttonText) && !StringUtils.isEmpty(cardInfo.jumpUrl)) {
            mGoDetailBtn.setText(cardInfo.buttonText)
            mGoDetailBtn.visibility = View.VISIBLE
        } else {
            mGoDetailBtn.visibility = View.GONE
        }

        // The listener is set even when the button is hidden. It captures this call's cardInfo,
        // and the next non-null refresh replaces it.
        mGoDetailBtn.setOnClickListener {
            // Rapid repeat clicks return here, before opening, broadcasting or tracking.
            if(ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // Only a non-null, non-empty URL is opened and followed by the broadcast. The click is
            // tracked below in either case.
            cardInfo.jumpUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                BusinessApi.getInstance().openUrl(context, url)
                // ask the hosting page to close after jumping
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_close_page"))
            }
            ModeSettingsTrack.trackDetailClick()
        }
    }
}
