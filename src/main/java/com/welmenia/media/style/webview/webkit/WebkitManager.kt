/*
 * Applies one fixed set of options to a system WebView and returns its WebSettings so a caller can
 * chain further changes.
 */
package com.welmenia.media.style.webview.webkit

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/**
 *  功能描述：系统 WebView（协议页）的设置
 */
object WebkitManager {

    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(webView: WebView): WebSettings = webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        // File access is off; mixed HTTP content on HTTPS pages follows the compatibility mode.
        allowFileAccess = false
        useWideViewPort = true
        loadWithOverviewMode = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}
