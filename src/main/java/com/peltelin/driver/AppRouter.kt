package com.peltelin.driver

import android.net.Uri
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ContextProviderService

/**
 * Opens an app scheme or a web page from anywhere in the app, from the app's context.
 */
class AppRouter private constructor() {

    fun open(uri: Uri): Boolean {
        return BusinessApi.getInstance().openUrl(ContextProviderService.getInstance().context, uri.toString())
    }

    companion object {
        private val INSTANCE = AppRouter()

        @JvmStatic
        fun getInstance(): AppRouter = INSTANCE
    }
}
