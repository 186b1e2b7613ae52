package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/**
 * The container's web view: a WebView that is its own view.
 */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {
    /**
     * The WebView itself, so callers can cast it back to WebView.
     */
    override val view: View
        get() = this
}
