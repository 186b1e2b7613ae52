/*
 * Shows a dialog fragment whose window look and behavior come from an immutable DialogConfig built
 * through a Builder lambda. Callers pass a config with setConfig, and each onStart reads it to set
 * dim, animation, gravity, size, back-key handling and cancel rules. onCreate only fixes a
 * no-title style.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * The private constructor means instances come only from Builder.build or the companion build
     * function.
     */
    open class DialogConfig private constructor (

        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogDirection val dialogDirection: Int,
        val width: Int,
        val height: Int,
        val backListener: (() -> Boolean)?
    ) {
        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        @Target(AnnotationTarget.FIELD,AnnotationTarget.VALUE_PARAMETER,AnnotationTarget.FUNCTION)
        annotation class DialogDirection {
            companion object {
                const val BOTTOM = 1
                const val CENTER = 2
            }
        }

        class Builder {
            var dimAmount: Float = 0.4f
            var isCanceledOnTouchOutside: Boolean = false
            var isCancelable = true
            var backListener: (() -> Boolean)? = null
            /**
             * A width or height of 0 keeps the window's current dimension in onStart.
             */
            var width: Int = 0
            var height: Int = 0
            @DialogDirection
            var dialogDirection: Int = DialogDirection.BOTTOM

            fun build() = DialogConfig(
                dimAmount,
                isCanceledOnTouchOutside,
                isCancelable,
                dialogDirection,
                width,
                height,
                backListener
            )
        }

        companion object {
            /**
             * Runs the block on a fresh Builder, so unset properties keep the Builder defaults.
             */
            inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
        }
    }

    /**
     * Builder defaults: dim 0.4, bottom placement, cancelable, no outside-touch cancel and no back
     * listener.
     */
    private var config: DialogConfig = DialogConfig.build {  }

    /**
     * Takes effect only when onStart next runs, since the window is configured there.
     */
    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Releasing the back key is handled by the configured listener, if any
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // A listener returning true consumes the back release so default back handling
                    // does not run; a null listener or false lets it run.
                    config.backListener?.invoke() ?: false
                } else {
                    false
                }
            }
            window?.apply {
                attributes = attributes?.apply {
                    dimAmount = config.dimAmount
                    flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    // Any direction other than CENTER, including values outside the two constants,
                    // gets the bottom animation and gravity.
                    windowAnimations = if (config.dialogDirection != DialogConfig.DialogDirection.CENTER) {
                        com.didi.sdk.business.view.R.style.HHBottomDialogAnimStyle
                    } else {
                        com.didi.sdk.business.view.R.style.HHCenterNoticeDialogAnimStyle
                    }
                    gravity = if (config.dialogDirection != DialogConfig.DialogDirection.CENTER) {
                        Gravity.BOTTOM
                    } else {
                        Gravity.CENTER
                    }
                    // For example, a width of 0 leaves the existing attribute, while 600 sets the
                    // width to 600.
                    width = config.width.takeIf { it != 0 } ?: width
                    height = config.height.takeIf { it != 0 } ?: height
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
            setCancelable(config.isCancelable)
        }
    }

}
