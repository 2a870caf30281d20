package com.welmenia.media.style.webview.webkit

import android.webkit.WebChromeClient

/**
 *  功能描述：协议页的 WebChromeClient（标题由打开方给出，不取网页标题）
 */
class PrivacyWebChromeClient : WebChromeClient()
