package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.didi.sdk.business.core.home.binding.ControlNPanelBinding

/**
 * The control panel at the bottom of the home page: the assistant card, the cyborg button, the operation area and
 * the start-off button.
 */
class HomeControlPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The panel layout is inflated straight into this view at construction, so binding can be used
     * as soon as the view exists.
     */
    val binding: ControlNPanelBinding = ControlNPanelBinding.inflate(LayoutInflater.from(context), this, true)
}
