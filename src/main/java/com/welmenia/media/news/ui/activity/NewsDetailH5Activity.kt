/*
 * Shows a news item's web page in an X5 WebView. onCreate gives the content id to the view model
 * and shows a loading state; when detail data arrives it switches to content, and initData loads
 * the URL and binds the share button. The chrome client copies the page title and load progress
 * into the title bar and progress bar. It also sends file inputs to a multi-content picker, whose
 * result returns through the stored callback, and adds full-screen video views straight to the
 * window. Back presses step through the WebView history before the activity closes.
 */
package com.welmenia.media.news.ui.activity

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.welmenia.media.extensions.fullScreen
import com.welmenia.media.extensions.intentUri
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailH5Binding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * H5详情
 */
@DetailsWhitelist
@PageWhitelist
class NewsDetailH5Activity : BaseActivity(R.layout.news_activity_detail_h5) {
    private val binding by viewBinding<NewsActivityDetailH5Binding>()
    private val viewModel: NewsDetailViewModel by viewModels()

    /**
     * Plain public field that onCreate reads once, so it must hold the id before onCreate runs.
     */
    @JvmField
    var mContentId: String? = null

    @JvmField
    var mContentType: Int = 1

    private val mUploadImageJsApi = UploadImageJsApi(this)
    private val mQRCodeScanJsApi = QRCodeScanJsApi(this)
    private val mX5WebChromeClient = object : DefaultWebChromeClient(this) {
        override fun onReceivedTitle(webview: WebView?, title: String?) {
            super.onReceivedTitle(webview, title)
            setTitleCompat(binding.titleBar, title)
        }

        override fun onProgressChanged(webview: WebView?, newProgress: Int) {
            super.onProgressChanged(webview, newProgress)
            binding.progressBar.progress = newProgress
            // Progress 40 keeps the bar visible, while 100 hides it; this client never shows it
            // again.
            if (newProgress >= 100) binding.progressBar.isVisible = false
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // The callback is kept in a field so that the picker result lambda can answer it
            // later; returning true tells the WebView the app handles the chooser.
            mFilePathCallback = filePathCallback
            if (fileChooserParams.acceptTypes[0] == "image/*") {
                mPickerLauncher.launch("image/*")
            } else {
                mPickerLauncher.launch("*/*")
            }
            return true
        }

        override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback?) {
            // The custom view goes onto the activity's window as an application-type layer, and
            // mFullScreenLayer keeps it for onHideCustomView and onResume.
            windowManager.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
            view.fullScreen()
            mFullScreenLayer = view
        }

        override fun onHideCustomView() {
            windowManager.removeViewImmediate(mFullScreenLayer)
            mFullScreenLayer = null
        }
    }
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered during construction, because activity result launchers must be registered before
     * the activity starts.
     */
    private val mPickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) {
        // A cancelled pick gives an empty list, so the page still gets an answer; clearing the
        // field stops one callback from being answered twice.
        mFilePathCallback?.onReceiveValue(it.toTypedArray())
        mFilePathCallback = null
    }
    private var mFullScreenLayer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        // jumpId must be set before any getNewsDetail call, since the state layout's refresh uses
        // it.
        viewModel.jumpId = mContentId
        IntegralManager.addIntegralReadNews(this, mContentId)

        binding.stateLayout.onRefresh {
            viewModel.getNewsDetail()
        }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }

        // Runs before the detail observer is added, so the clients and settings are in place even
        // if detail data is delivered at once.
        initWebView()

        viewModel.detailLiveData.observe(this) { detail ->
            binding.stateLayout.showContent()
            initData(detail)
        }
    }

    private fun initWebView() {
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable =
            toDrawable(R.drawable.custom_color_progressbar)

        binding.webView.setLifecycleOwner(this)

        val mWebViewClient = DefaultWebViewClient(this)

        TbsManager.applySettings(binding.webView)
        binding.webView.baseWebViewClient = mWebViewClient
        binding.webView.baseWebChromeClient = mX5WebChromeClient
        JsApiCollection(
            this,
            binding.webView,
            binding.placeholderImage
        )
        lifecycle.addObserver(mUploadImageJsApi)
        binding.webView.addJsApi(mUploadImageJsApi)
        lifecycle.addObserver(mQRCodeScanJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")

        // 重写自身上的下载监听
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            try {
                startActivity(intentUri(url))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    private fun initData(newsDetail: NewsDetailModel) {
        binding.webView.loadUrl(newsDetail.contentUrl())
        binding.titleBar.setOnRightListener {
            thirdShareForId(
                this, newsDetail.id,
                ShareModel(
                    /* url = */ newsDetail.shareUrl ?: newsDetail.contentUrl(),
                    /* title = */ newsDetail.shareTitle,
                    /* image = */ newsDetail.shareImageUrl,
                    /* text = */ newsDetail.shareDescription
                ), contentType = 1, action = { _, _ -> }
            )
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history first and only closes the activity when there is
        // nothing to go back to.
        if (binding.webView.canGoBack()) binding.webView.goBack()
        else super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // A full-screen layer still attached when the activity resumes gets fullScreen applied
        // again.
        mFullScreenLayer?.let {
            it.fullScreen()
        }
    }
}
