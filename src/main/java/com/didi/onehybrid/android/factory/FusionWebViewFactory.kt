/*
 * Hands the caller a web view, taking one from WebViewPool when acquire returns it and building a
 * FusionBaseWebView otherwise. Either way the view's context sits behind a MutableContextWrapper,
 * so a pooled view can be pointed at a new caller.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLogger

open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        val webView = WebViewPool.acquire()
        val viewContext = webView?.view?.context
        // A pooled view keeps a MutableContextWrapper; point it at the caller's context
        if (viewContext != null && viewContext is MutableContextWrapper) {
            viewContext.baseContext = context
        }
        FusionLogger.log(TAG, "web pool is hit ${webView != null}")
        // Wrapping the new view's context puts it in the same form the rebinding above expects.
        return webView ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
