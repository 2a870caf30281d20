/*
 * Applies the app's X5 WebSettings to a DWebView. applySettings sets content access, zoom, layout,
 * geolocation, image loading and mixed content, then returns the settings so applyFontSizeSettings
 * can set cache, AppCache and text zoom. Each step is silently skipped when the view or its
 * settings are null.
 */
package com.welmenia.media.style.webview

import com.welmenia.media.tbs.DWebView
import com.tencent.smtt.sdk.WebSettings

/**
 *  功能描述：TbsManager
 */
object TbsManager {

    /**
     * 设置过程
     */
    fun applySettings(webView: DWebView?): WebSettings? {
        val settings = webView?.settings
        /**
         * 腾讯X5引擎配置webSettings
         */
        //是否可访问Content Provider的资源，默认值 true
        settings?.allowContentAccess = true
        settings?.allowContentAccess = true
        //关闭内置缩放控件
        settings?.builtInZoomControls = false
        //设置布局算法
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        //启用地理定位
        settings?.setGeolocationEnabled(true)

        //自动加载图片
        settings?.loadsImagesAutomatically = true

        //混合内容模式：兼容模式（HTTPS 页面中不加载 HTTP 脚本等主动内容）
        settings?.mixedContentMode = 2
        return settings
    }

    /** 设置字体大小 */
    fun applyFontSizeSettings(settings: WebSettings?, fontSize: Int) {
        //设置缓存模式：不使用缓存
        settings?.cacheMode = 2
        //关闭 AppCache
        settings?.setAppCacheEnabled(false)
        //设置WebView文字大小
        settings?.textZoom = fontSize
    }

    /** 填充UA标识 */
    fun addUserAgentString(webView: DWebView?, userAgent: String) {
        val settings = webView?.settings
        val mUserAgent = settings?.userAgentString
        // The new agent is appended after a space. For example, "Mozilla/5.0 ..." plus "App" gives
        // "Mozilla/5.0 ... App". Calling again appends again.
        settings?.userAgentString = ("$mUserAgent $userAgent")
    }

}
