/*
 * Routes links clicked in an X5 WebView. Web-scheme PDFs open in the X5 container, and other web
 * links load in place. sctvrouter links are handed to startDetails using fields from UrlParser.
 * tel, mailto, sms and all remaining schemes start an activity for intentUri(url) only after the
 * user confirms a dialog. After each page finishes, the removeAutoplayAttr string is loaded, and
 * SSL errors cancel the load.
 */
package com.welmenia.media.style.webview.client

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.welmenia.media.extensions.intentUri
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.extensions.isPdfIgnoreCase
import com.welmenia.media.style.extensions.removeAutoplayAttr
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.UrlParser
import com.welmenia.media.tbs.BaseWebViewClient
import com.welmenia.media.tbs.Config
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import android.content.ActivityNotFoundException

/**
 *  功能描述：DefaultWebViewClient
 */
class DefaultWebViewClient(val activity: FragmentActivity? = null) :
    BaseWebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        LogUtils.e(Config.TAG, "网页加载完成 URL = $url")
        // 默认关闭所有音视频的自动播放
        view.loadUrl(removeAutoplayAttr())
    }

    /**
     * Returning true means this client has handled the URL and the WebView does not load it.
     * Returning false lets the WebView load it itself.
     */
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val context = view.context
        val url = request.url.toString()
        return when {
            // 网络地址
            url.startsWith("http") or url.startsWith("https") or url.startsWith("ftp") -> {
                // view.post defers startX5Container until after this callback has returned true,
                // which stops the in-page load. A non-PDF web URL returns false and loads in this
                // view.
                if (url.isPdfIgnoreCase()) {
                    // PDF 文件，跳转到 X5 容器中打开
                    view.post { startX5Container(url) }
                    true
                } else {
                    // 不是 PDF 文件，使用当前容器加载
                    false
                }
            }

            // 应用路由协议，例如：sctvrouter://...
            url.startsWith("sctvrouter") -> {
                // The URL is parsed now, but jumpId and the other fields are read inside the
                // posted block, after this method has already returned.
                val parser = UrlParser(url)
                view.post {
                    val id = parser.jumpId
                    startDetails(parser.jumpType, parser.jumpContentType, id, parser.jumpUrl)
                }
                true
            }

            // 其他拨号协议，例如：tel:110
            url.startsWith("tel:") or url.startsWith("mailto:") or
                    // These schemes open outside apps only after the user confirms the dialog;
                    // a missing handler is caught and only logged.
                    url.startsWith("smsto:") or url.startsWith("sms:") -> {
                // 邮箱地址、电话、网络打开外部应用
                DialogManager.showMessageDialog(context,
                    R.string.str_request_query_package.toText(),
                    positiveAction = {
                        try {
                            context.startActivity(intentUri(url))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    })
                // True is returned at once, before the user answers the dialog, so the WebView
                // never loads these schemes itself.
                true
            }

            else -> {
                // 打开外部浏览器或者其他应用
                DialogManager.showMessageDialog(context,
                    R.string.str_request_query_package.toText(),
                    positiveAction = {
                        try {
                            context.startActivity(intentUri(url))
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                )
                // Any other scheme, such as a custom app scheme, takes the same
                // confirm-then-launch path as tel or mailto.
                true
            }
        }
    }

    /**
     * SSL证书错误时取消加载页面。
     */
    @Suppress("DEPRECATION")
    override fun onReceivedSslError(
        view: WebView?,
        sslErrorHandler: SslErrorHandler?,
        sslError: SslError?,
    ) {
        //ssl证书有误时不继续加载
        sslErrorHandler?.cancel()
        super.onReceivedSslError(view, sslErrorHandler, sslError)
    }

}
