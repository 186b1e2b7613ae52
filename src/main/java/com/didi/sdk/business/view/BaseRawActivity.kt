package com.didi.sdk.business.view

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService

/**
 * The base of the app's plain screens; it also knows the activity on top.
 */
open class BaseRawActivity : FragmentActivity() {

    var titleBarConfig: TitleBarConfig? = null

    var hasTitleBar = true

    /**
     * The initial false sets only the field. Later assignments touch the window, so they need an
     * activity that already has one.
     */
    var isFullScreen = false
        set(value) {
            field = value
            if (value) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }

    /**
     * Whether this screen belongs to an order being served.
     */
    open fun isServing(): Boolean = false

    /**
     * Made only through Builder. The title bar stays unless hideTitleBar(true) was called.
     */
    class TitleBarConfig private constructor(val hideTitleBar: Boolean) {

        class Builder {
            private var hideTitleBar = false

            fun hideTitleBar(hideTitleBar: Boolean): Builder = apply { this.hideTitleBar = hideTitleBar }

            fun build() = TitleBarConfig(hideTitleBar)
        }
    }

    companion object {

        /**
         * The activity in front, as ContextProviderService follows it; null when none is.
         */
        @JvmStatic
        fun getTopActivity(): Activity? = ContextProviderService.getInstance().activity
    }
}
