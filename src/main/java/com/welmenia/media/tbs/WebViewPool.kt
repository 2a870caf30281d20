/*
 * A lazily created single pool of idle DWebViews. recycle always detaches the view from its parent
 * first, then either destroys it when the pool is full, or stops it, blanks it, clears its history
 * and keeps it.
 */
package com.welmenia.media.tbs

import android.content.Context
import android.view.ViewGroup

/**
 * 用完的 DWebView：清空页面与历史、移出页面后留待再用，最多留 maxPoolSize 个，多的释放；init 预先建好 maxPoolSize 个
 */
class WebViewPool private constructor() {
    private val idle = mutableListOf<DWebView>()
    var maxPoolSize = 2

    fun init(context: Context) {
        // Built on the application context so pooled views hold no activity; calling init again
        // only tops the list up to maxPoolSize.
        while (idle.size < maxPoolSize) idle.add(DWebView(context.applicationContext))
    }

    fun recycle(webView: DWebView) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        // With the default size of 2, a third recycled view is destroyed instead of kept.
        if (idle.size >= maxPoolSize) return webView.onDestroy()
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        idle.add(webView)
    }

    companion object {
        private val INSTANCE by lazy { WebViewPool() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
