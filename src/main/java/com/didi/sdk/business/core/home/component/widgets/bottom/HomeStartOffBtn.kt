package com.didi.sdk.business.core.home.component.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.Request
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateParams
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The start-off (go online) button of the control panel: a tap asks to go online (offline when online already);
 * a start-off the server holds with an order-boom hook shows the intercept dialog.
 */
class HomeStartOffBtn @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KfTextView(context, attrs, defStyleAttr) {

    init {
        setOnClickListener {
            val service = OnlineStateBusinessService.getInstance()
            // isOnline is read at tap time, so a tap while online asks to go offline, and one
            // while offline asks to go online.
            service.sendRequest(Request(StateParams(!service.isOnline(), true, null)))
        }
    }
}
