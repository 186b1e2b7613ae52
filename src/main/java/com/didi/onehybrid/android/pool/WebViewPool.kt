package com.didi.onehybrid.android.pool

import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool
import java.util.ArrayDeque

/**
 * Web views kept for reuse, at most MAX_SIZE.
 */
object WebViewPool : Pool<IWebView> {
    const val MAX_SIZE = 2

    private val views = ArrayDeque<IWebView>()

    @Synchronized
    override fun acquire(): IWebView? = views.pollFirst()

    @Synchronized
    override fun release(instance: IWebView): Boolean {
        // Returns false when the pool is full or already holds this view; the view is then not
        // kept.
        if (views.size >= MAX_SIZE || views.contains(instance)) return false
        views.addLast(instance)
        return true
    }

    @Synchronized
    override fun size(): Int = views.size

    @Synchronized
    override fun destroy(size: Int) {
        // Destroys the newest views first, and a size larger than the pool destroys them all.
        repeat(minOf(size, views.size)) {
            (views.pollLast()?.view as? WebView)?.destroy()
        }
    }
}
