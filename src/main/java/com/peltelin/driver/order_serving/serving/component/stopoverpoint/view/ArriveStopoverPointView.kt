/*
 * Card view that shows a stopover address and passes taps on its confirm button to a presenter.
 * The presenter must be attached through setPresenter first; until then, taps reach nothing
 * because of the null-safe call. showView switches the card between VISIBLE and GONE, and
 * isShowing reads that state back. When the app theme is not the default, the gradient view gets a
 * theme-tinted background once, during construction.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.foundation.tools.ResourceUtils
import com.didi.sdk.tools.utils.ClickUtils
import com.didi.sdk.tools.utils.ColorUtils
import com.didi.sdk.tools.utils.DimenUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

class ArriveStopoverPointView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener, IArriveStopoverPointView {

    private val mAddressTv: KfTextView
    private val mConfirmBtn: KfTextView
    private var mPresenter: ArriveStopoverPointPresenter? = null

    private val mGradientView: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.hh_view_arrive_stopover_point, this)
        mGradientView = view.findViewById(R.id.arrive_stopover_point_gradient_view)
        mAddressTv = view.findViewById(R.id.arrive_stopover_point_address_tv)
        mConfirmBtn = view.findViewById(R.id.arrive_stopover_point_confirm_btn)

        // This is checked only in init, so the background follows the theme active when the card
        // was inflated.
        if (!AppInfoService.getInstance().isDefaultTheme) {
            setGradientView()
        }

        mConfirmBtn.setOnClickListener(this)
    }

    override fun setPresenter(presenter: ArriveStopoverPointPresenter) {
        mPresenter = presenter
    }

    override fun showView(show: Boolean) {
        // GONE removes the card from layout entirely; isShowing treats any state other than
        // VISIBLE as hidden.
        visibility = if (show) VISIBLE else GONE
    }

    override fun isShowing(): Boolean {
        return visibility == VISIBLE
    }

    override fun refreshCardView(address: String?) {
        mAddressTv.text = address
    }
    
    private fun setGradientView() {
        val aps = AppInfoService.getInstance()
        // The gradient runs top to bottom, from the theme color at 10% alpha to white.
        val gradientColorStart = ColorUtils.adjustAlpha(aps.themeColor, 0.1f)
        val gradientDrawable: GradientDrawable = ResourceUtils.applyGradient(
            GradientDrawable(), gradientColorStart, Color.WHITE, GradientDrawable.Orientation.TOP_BOTTOM, DimenUtils.dpToPx(10f), DimenUtils.dpToPx(10f), 0f, 0f
        )
        mGradientView.background = gradientDrawable
    }

    override fun onClick(v: View?) {
        // Repeated taps within the fast-click window are dropped before they reach the presenter.
        if (ClickUtils.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.arrive_stopover_point_confirm_btn -> {
                mPresenter?.handleArrivedStopoverPoint(2)
            }
        }
    }

    /**
     * Returns this same instance, typed as the concrete view.
     */
    override fun getView(): ArriveStopoverPointView = this
}
