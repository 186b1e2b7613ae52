package com.didi.sdk.business.api.model.toast

import android.app.Application

/**
 * describe ： Toast 配置类
 */
class ToastConfig(val app: Application, @ToastStyle val toastStyle: Int) {

    /**
     * [ToastConfig] 构建类
     */
    class Builder {
        private lateinit var app: Application

        /**
         * Defaults to KF when toastStyle() is not called.
         */
        @ToastStyle
        private var toastStyle = ToastStyle.KF

        /**
         * 设置 application
         * @param app Application
         * @return Builder
         */
        fun app(app: Application): Builder {
            return apply {
                this.app = app
            }
        }

        /**
         * 设置 Toast 样式类型
         * @param toastStyle Int
         * @return Builder
         */
        fun toastStyle(@ToastStyle toastStyle: Int): Builder {
            return apply {
                this.toastStyle = toastStyle
            }
        }

        /**
         * 通过 [Builder] 创建 [ToastConfig]
         * @return ToastConfig
         */
        fun build(): ToastConfig {
            // Throws UninitializedPropertyAccessException if app() was never called, since app is
            // lateinit with no default.
            return ToastConfig(app, toastStyle)
        }
    }

    companion object {

        inline fun build(
            block: Builder.() -> Unit
        ): ToastConfig {
            // The block runs on a fresh Builder, so every call starts from the KF default and must
            // set app inside the block.
            return Builder().apply(block).build()
        }
    }
}
