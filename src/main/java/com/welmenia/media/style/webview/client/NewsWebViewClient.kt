/*
 * Handles news pages shown in a DWebView, which also receives the page scripts. After each load,
 * it loads the getBodyHeight string and then the removeAutoplayAttr string on the stored dWebView,
 * not on the callback's view. Clicked links never load in place: web links open in the X5
 * container, sctvrouter links go to startDetails, and all other schemes are dropped.
 */
package com.welmenia.media.style.webview.client

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.extensions.getBodyHeight
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.utils.UrlParser
import com.welmenia.media.tbs.BaseWebViewClient
import com.welmenia.media.tbs.Config
import com.welmenia.media.tbs.DWebView
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView

/**
 *  功能描述：NewsWebViewClient
 */
@Suppress("DEPRECATION")
class NewsWebViewClient(
    val dWebView: DWebView,
    val activity: FragmentActivity? = null
) : BaseWebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        LogUtils.e(Config.TAG, "网页加载完成 URL = $url")
        // 通过js获取body内容的高度
        dWebView.loadUrl(getBodyHeight())
        // 默认关闭所有音视频的自动播放
        dWebView.loadUrl(removeAutoplayAttr())
    }

    /**
     * Every branch returns true, so this view never navigates by itself. For example, "mailto:a"
     * falls to the else branch and is ignored with no dialog.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return when {
            // 网络地址
            url.startsWith("http") or url.startsWith("https") or
                    url.startsWith("ftp") -> {

                // Posting defers the container launch until after this callback returns.
                view.post {
                    // 在 X5 容器中打开浏览器
                    startX5Container(url)
                }
                // 直接拦截，使用 X5 容器代替
                true
            }

            // 应用路由协议，例如：sctvrouter://...
            url.startsWith("sctvrouter") -> {

                // The URL is parsed here, but its fields are read only when the posted block runs.
                val parser = UrlParser(url)
                view.post {
                    val id = parser.jumpId
                    startDetails(
                        parser.jumpType,
                        parser.jumpContentType,
                        id,
                        parser.jumpUrl
                    )
                }
                // 处理 Url 上面的请求
                true
            }
            else -> true
        }
    }

    /**
     * SSL证书错误时取消加载页面。
     */
    override fun onReceivedSslError(
        view: WebView?,
        sslErrorHandler: SslErrorHandler?,
        sslError: SslError?
    ) {
        //ssl证书有误时不继续加载
        sslErrorHandler?.cancel()
        // As in DefaultWebViewClient, an SSL error cancels the load before the base handler is
        // called.
        super.onReceivedSslError(view, sslErrorHandler, sslError)
    }

}
