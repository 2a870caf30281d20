/*
 * Hosts a web page in a WebView, with its URL and optional title set on the public fields before
 * onCreate, since initWebView reads them there. onCreate sets up the title bar and progress bar,
 * then initWebView installs the clients, JavaScript plugins and download handling and loads
 * mJumpUrl. The chrome client updates the progress bar and title. It hands file-chooser requests
 * to mPickerLauncher through the shared mFilePathCallback. It attaches full-screen video views to
 * the window and tracks them in mFullScreenLayer, so onResume can reapply full screen.
 */
package com.welmenia.media.webview.ui.activity

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.welmenia.media.extensions.fullScreen
import com.welmenia.media.extensions.intentUri
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityContainerBinding
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import me.jessyan.autosize.internal.CancelAdapt

/**
 * 通用web容器
 */
@PageTypeWhitelist
@PageWhitelist
class ContainerActivity : BaseActivity(R.layout.webview_activity_container), CancelAdapt {

    private val binding: WebviewActivityContainerBinding by viewBinding()

    /**
     * Read only once, by loadUrl during onCreate, so assigning it later does not change the page.
     */
    @JvmField
    var mJumpUrl: String? = null

    /**
     * When non-empty, replaces the page's own title each time onReceivedTitle fires.
     */
    @JvmField
    var mJumpTitle: String? = null

    /**
     * 消息标识
     */
    @JvmField
    var jumpId: String? = null

    /**
     * The view passed to onShowCustomView and added straight to the window; it is non-null only
     * while custom full-screen content is shown.
     */
    private var mFullScreenLayer: View? = null

    /** File选择回调 */
    private var mFilePathCallback: ValueCallback<Array<Uri>?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置标题栏颜色为浅色
        showTitleBarLightCompat(binding.titleBar)

        // The right action finishes the activity at once, whatever page history exists, unlike the
        // back key.
        binding.titleBar.setRightTitle(R.string.close)
            .setRightColor(toColorInt(R.color.app_main_text_color_90))
            .setOnRightListener {
                finish()
            }

        initView()
        initWebView()
    }

    private fun initView() {
        binding.progressBar.apply {
            // onProgressChanged reports progress from 0 to 100, so the bar uses the same range.
            max = 100
            progressDrawable = toDrawable(R.drawable.custom_color_progressbar)
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView() {
        // 使Webview感知自己的生命周期
        binding.webView.setLifecycleOwner(this)
        val client = DefaultWebViewClient(this)
        TbsManager.applySettings(binding.webView)
        binding.webView.setBaseWebViewClient(client)
        // mX5WebChromeClient and the two plugins are declared further down but are property
        // initializers, so they are built at construction and already exist when onCreate calls
        // this.
        binding.webView.setBaseWebChromeClient(mX5WebChromeClient)

        // H5端JS调用原生方法
        JsApiCollection(this, binding.webView, binding.placeholderImage)

        // 注册图片上传插件
        lifecycle.addObserver(mUploadImageJsApi)
        // Each plugin is registered twice: as a lifecycle observer and as a JS API on the WebView.
        binding.webView.addJsApi(mUploadImageJsApi)
        // 注册二维码扫描插件
        lifecycle.addObserver(mQRCodeScanJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)

        // The marker is appended before loadUrl, so the first request already carries it.
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")
        binding.webView.loadUrl(mJumpUrl)

        // Downloads go to whatever external activity handles the URL. If none exists, the
        // exception is only logged and nothing is downloaded.
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            try {
                // 打开浏览器
                startActivity(intentUri(url))
            } catch (ane: ActivityNotFoundException) {
                ane.printStackTrace()
            }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The custom view lives in its own window outside the activity content, so full-screen
        // mode is applied again on every return to the foreground.
        mFullScreenLayer?.let { it.fullScreen() }
    }

    /** 上传图片插件 */
    private val mUploadImageJsApi = UploadImageJsApi(this)

    /** 二维码扫描插件 */
    private val mQRCodeScanJsApi = QRCodeScanJsApi(this)

    /**
     * 腾讯X5Webview事件回调监听
     */
    private val mX5WebChromeClient = object : DefaultWebChromeClient(this) {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            setTitleCompat(binding.titleBar, if (mJumpTitle.isNullOrEmpty()) title else mJumpTitle)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            binding.progressBar.progress = newProgress
            // Once loading reaches 100 the bar is hidden, and nothing in this class makes it
            // visible again for later navigations.
            if (newProgress >= 100) {
                binding.progressBar.visibility = View.GONE
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>?>,
            fileChooserParams: WebChromeClient.FileChooserParams
        ): Boolean {
            // The callback is kept until the launcher result arrives. Returning true tells the
            // WebView that this class handles the request.
            mFilePathCallback = filePathCallback
            val result = if (fileChooserParams.acceptTypes[0] == "image/*") {
                "image/*"
            } else {
                "*/*"
            }
            mPickerLauncher.launch(result)
            return true
        }

        override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback?) {
            // A TYPE_APPLICATION window lets the video view cover the whole activity window.
            windowManager.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
            view.fullScreen()
            mFullScreenLayer = view
        }

        override fun onHideCustomView() {
            // Removes the window that onShowCustomView added and clears the reference, so onResume
            // stops reapplying full screen.
            windowManager.removeViewImmediate(mFullScreenLayer)
            mFullScreenLayer = null
        }
    }

    /**
     * 订阅 onActivityResult 事件
     */
    private val mPickerLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
        // GetMultipleContents yields an empty list when the user cancels, so the page gets an
        // empty array. Clearing the field afterwards means each stored callback is answered only
        // once.
        mFilePathCallback?.onReceiveValue(it.toTypedArray())
        mFilePathCallback = null
    }
}
