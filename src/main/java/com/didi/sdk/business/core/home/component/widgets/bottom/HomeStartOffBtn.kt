package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The start-off (go online) button of the control panel.
 */
class HomeStartOffBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KfTextView(context, attrs, defStyleAttr)
