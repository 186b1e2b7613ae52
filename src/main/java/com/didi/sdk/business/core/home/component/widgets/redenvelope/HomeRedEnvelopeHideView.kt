package com.didi.sdk.business.core.home.component.widgets.redenvelope

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The red envelope that floats over the home page.
 */
class HomeRedEnvelopeHideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
