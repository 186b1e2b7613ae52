package com.didi.onehybrid.api.core

import android.view.View

/**
 * A web view of the container, as the view it shows.
 */
interface IWebView {
    /**
     * May be null. WebViewPool.destroy only drops null or non-WebView entries without destroying
     * them.
     */
    val view: View?
}
