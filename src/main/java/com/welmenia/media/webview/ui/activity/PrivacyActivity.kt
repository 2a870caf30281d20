/*
 * Shows the privacy policy in a platform WebView, loading a path that PathUtils resolves from
 * mJumpUrl. The title bar shows mJumpTitle, and its close action finishes the activity. onCreate
 * sets up the title bar and progress bar, then initWebView applies shared settings, installs the
 * privacy clients and loads the page. Back goes through the page history first, and onDestroy
 * tears the WebView down.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.webkit.PrivacyWebChromeClient
import com.welmenia.media.style.webview.webkit.PrivacyWebViewClient
import com.welmenia.media.style.webview.webkit.WebkitManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityPrivacyBinding
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 隐私政策
 */
class PrivacyActivity : BaseActivity(R.layout.webview_activity_privacy), CancelAdapt {

    private val binding: WebviewActivityPrivacyBinding by viewBinding()

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置标题栏颜色为浅色
        showTitleBarLightCompat(binding.titleBar)

        binding.titleBar.setTitle(mJumpTitle)
            .setRightTitle(R.string.close)
            .setRightColor(toColorInt(R.color.app_main_text_color_90))
            .setOnRightListener {
                finish()
            }

        initView()
        initWebView()
    }

    private fun initView() {
        binding.progressBar.apply {
            max = 100
            progressDrawable = toDrawable(R.drawable.custom_color_progressbar)
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        WebkitManager.applySettings(binding.webView)
        // This uses the platform WebView's own client setters and registers no JavaScript plugins.
        binding.webView.webViewClient = PrivacyWebViewClient()
        binding.webView.webChromeClient = PrivacyWebChromeClient()

        val cache = PathUtils.absolutePath(mJumpUrl)
        binding.webView.loadUrl(cache)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            binding.webView.apply {
                // The chrome client is detached before destroy so no more callbacks reach this
                // activity. The try block keeps teardown failures from crashing onDestroy; they
                // are only logged.
                webChromeClient = null
                clearHistory()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
