/*
 * Disables accessibility for chosen views: a build block fills a Builder into a config, and
 * configAccessibility applies two settings to each listed view.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

object AccessibilityHelper {

    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig){
        if (config.disabledViews.isEmpty()){
            return
        }
        config.disabledViews.forEach { disabledViewAccessibility(it) }
    }

    private fun disabledViewAccessibility(view: View) {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Replaces any delegate already set on the view.
        view.accessibilityDelegate = DisabledViewAccessibilityDelegate(View.AccessibilityDelegate())
    }

    class AccessibilityConfig private constructor(
        val disabledViews:List<View>
    ){

        class Builder{

            var disabledViews:List<View> = listOf()

            fun build() = AccessibilityConfig(disabledViews)

        }

        companion object {

            /**
             * Runs the block on a new Builder, then builds. If disabledViews is left unset it
             * stays an empty list, so configAccessibility does nothing.
             */
            inline fun build(block: Builder.() -> Unit) =
                Builder().also { block(it) }.build()
        }

    }

}
