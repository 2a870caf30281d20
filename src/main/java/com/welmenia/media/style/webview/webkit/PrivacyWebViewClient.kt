/*
 * Lets the web view itself load links whose text starts with http by returning false, and sends
 * every other link to an external app through an intent built by intentUri.
 */
package com.welmenia.media.style.webview.webkit

import android.content.ActivityNotFoundException
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welmenia.media.extensions.intentUri

/**
 *  功能描述：协议页的 WebViewClient：网页在本页打开，其他协议（电话、邮件等）交给外部应用
 */
class PrivacyWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("http")) return false
        try {
            view.context.startActivity(intentUri(url))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
        // true is returned even when no app could open the link, so the WebView never tries to
        // load that scheme itself.
        return true
    }
}
