package com.didi.sdk.business.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * The base of the app's plain screens; it also knows the activity on top.
 */
open class BaseRawActivity : FragmentActivity() {

    var titleBarConfig: TitleBarConfig? = null

    var hasTitleBar = true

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

    class TitleBarConfig private constructor(val hideTitleBar: Boolean) {

        class Builder {
            private var hideTitleBar = false

            fun hideTitleBar(hideTitleBar: Boolean): Builder = apply { this.hideTitleBar = hideTitleBar }

            fun build() = TitleBarConfig(hideTitleBar)
        }
    }

    companion object {

        /** The live activities, the last resumed last. */
        private val activities = ArrayList<Activity>()

        private val tracker = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                activities.remove(activity)
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        }

        /**
         * Follows the app's activities from now on, so that [getTopActivity] knows them.
         */
        @JvmStatic
        fun trackActivities(app: Application) {
            app.unregisterActivityLifecycleCallbacks(tracker)
            app.registerActivityLifecycleCallbacks(tracker)
        }

        /**
         * The activity resumed last and not yet destroyed; null when none is alive.
         */
        @JvmStatic
        fun getTopActivity(): Activity? = activities.lastOrNull()
    }
}
