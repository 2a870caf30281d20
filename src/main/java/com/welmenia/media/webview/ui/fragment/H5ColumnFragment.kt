/*
 * Hosts a web column page in an X5 WebView, with file choosing, full-screen video layers,
 * JavaScript bridge APIs, download hand-off and an optional snapshot share. init builds the
 * image-upload and QR-scan bridge objects and ties them to the fragment lifecycle. lazyInit then
 * shows the optional column ad and calls initWebView, which registers those objects on the WebView
 * and loads mUrl. A snapshot goes from the button to the view model; its appDownloadUrl result
 * becomes a QR code that is shared with a picture of the visible page.
 */
package com.welmenia.media.webview.ui.fragment

import android.content.ActivityNotFoundException
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.king.zxing.util.CodeUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.fullScreen
import com.welmenia.media.extensions.intentUri
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.snapshotVisible
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.share.shareSnapshot
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentColumnBinding
import com.welmenia.media.webview.viewmodels.H5ColumnViewModel
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

@PageTypeWhitelist
@ColumnWhitelist
class H5ColumnFragment : BaseLazyFragment(R.layout.webview_fragment_column) {

    @JvmField
    var isBottomNavigation = false

    @JvmField
    var mUrl: String? = null

    @JvmField
    var mJumpId: String? = null

    @JvmField
    var snapshotEnable: Boolean = false

    private val binding: WebviewFragmentColumnBinding by viewBinding()
    private val viewModel: H5ColumnViewModel by viewModels()

    //Browser
    private var mFullScreenLayer: View? = null
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered at construction because AndroidX only allows result launchers to be registered
     * before the fragment reaches STARTED. The result list, which is empty when the user cancels,
     * is passed back to the page. The callback is then cleared, so each chooser request is
     * answered once.
     */
    private val mPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
            mFilePathCallback?.onReceiveValue(it.toTypedArray())
            mFilePathCallback = null
        }

    //JS Bridge
    private lateinit var mUploadImageJsApi: UploadImageJsApi
    private lateinit var mQRCodeScanJsApi: QRCodeScanJsApi

    override fun init() {
        if (isBottomNavigation) {
            binding.root.setSystemPadding()
        }

        // Created here because initWebView reads both lateinit fields; reaching it before init
        // would throw UninitializedPropertyAccessException.
        mUploadImageJsApi = UploadImageJsApi(requireActivity())
        lifecycle.addObserver(mUploadImageJsApi)

        mQRCodeScanJsApi = QRCodeScanJsApi(requireActivity())
        lifecycle.addObserver(mQRCodeScanJsApi)
    }

    override fun lazyInit() {
        if (mJumpId.isNullOrEmpty().not()) {
            ColumnAdDialog.show(requireActivity(), mJumpId)
        }

        initWebView()
    }

    private fun initWebView() {
        binding.webView.setLifecycleOwner(viewLifecycleOwner)

        TbsManager.applySettings(binding.webView)

        binding.webView.setBaseWebViewClient(DefaultWebViewClient(requireActivity()))
        binding.webView.setBaseWebChromeClient(object : DefaultWebChromeClient(requireContext()) {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                mFilePathCallback = filePathCallback
                if (fileChooserParams.acceptTypes[0] == "image/*") {
                    mPickerLauncher.launch("image/*")
                } else {
                    mPickerLauncher.launch("*/*")
                }
                // Returning true tells the WebView that the app handles the chooser and will
                // answer through the stored callback.
                return true
            }

            override fun onShowCustomView(view: View, customViewCallback: IX5WebChromeClient.CustomViewCallback) {
                // The custom view is added straight to the activity window as an application layer
                // and remembered, so onHideCustomView can remove it and onResume can reapply full
                // screen on return.
                requireActivity().windowManager.addView(
                    view,
                    WindowManager.LayoutParams(
                        WindowManager.LayoutParams.TYPE_APPLICATION
                    )
                )
                view.fullScreen()
                mFullScreenLayer = view
            }

            override fun onHideCustomView() {
                requireActivity().windowManager.removeViewImmediate(mFullScreenLayer)
                mFullScreenLayer = null
            }
        })

        JsApiCollection(
            requireActivity(),
            binding.webView,
            binding.placeholderImage
        )
        binding.webView.addJsApi(mUploadImageJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)

        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")

        // Downloads are handed to another app through an intent for the URL; when no app can
        // handle it, the exception is only logged.
        binding.webView.setDownloadListener { url, _, contentDisposition, _, _ ->
            try {
                val it = intentUri(url)
                startActivity(it)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        binding.webView.loadUrl(mUrl)

        // Snapshot
        binding.snapshotImageBg.imageTintListCompat()
        // The button is hidden when snapshots are off, and the click handler checks the flag again
        // before asking the view model for the download URL.
        binding.btnSnapshot.visibility = if (!snapshotEnable) View.GONE else View.VISIBLE
        binding.btnSnapshot.throttleClick {
            if (snapshotEnable) {
                viewModel.getAppDownloadUrl_2()
            }
        }

        viewModel.appDownloadUrl.observe(this) {
            it.downloadUrl?.let { url ->
                snapshot(url)
            }
        }
    }

    override fun onBackClick(): Boolean {
        // While the page has history, this steps back and returns false; it returns true only when
        // the page cannot go back.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            true
        }
    }

    override fun onResume() {
        super.onResume()
        mFullScreenLayer?.let {
            it.fullScreen()
        }
    }

    private fun snapshot(url: String) {
        val view = binding.webView
        val bitmap = view.snapshotVisible()
        bitmap?.let {
            // Nothing is shared when the visible area yields no bitmap or the 52 dp QR code cannot
            // be created.
            val qrCode = CodeUtils.createQRCode(url, dp2px(52f).toInt()) ?: return
            shareSnapshot(requireActivity(), bitmap, qrCode)
        }
    }
}
