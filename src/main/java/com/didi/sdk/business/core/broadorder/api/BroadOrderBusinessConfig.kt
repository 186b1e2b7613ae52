/*
 * Holds the Application for the business config, made through a fluent Builder or the inline build
 * helper.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app:Application){
    class Builder {
        private lateinit var app: Application
        fun app(app: Application): Builder {
            this.app = app
            return this
        }
        /**
         * Calling this before app() throws UninitializedPropertyAccessException, since app is
         * lateinit and has no default.
         */
        fun build(): BroadOrderBusinessConfig {
            return BroadOrderBusinessConfig(this.app)
        }
    }

    companion object {
        inline fun build(block: Builder.() -> Unit):BroadOrderBusinessConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
