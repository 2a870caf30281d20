/*
 * Downloads the document at mJumpUrl into the app's private documents directory and shows it in a
 * PDF view. A progress indicator shows during the download and a toast on failure. mJumpUrl and
 * mTitle must be set before onCreate, which reads them once.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityDocBinding

/**
 * 文档预览
 */
class DocPreviewActivity : BaseActivity(R.layout.webview_activity_doc) {

    private val binding: WebviewActivityDocBinding by viewBinding()

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置标题栏颜色为浅色
        showTitleBarLightCompat(binding.titleBar)

        setTitleCompat(binding.titleBar, mTitle)

        if (!mJumpUrl.isNullOrEmpty()) {
            binding.progress.visibility = View.VISIBLE
            // The download runs in lifecycleScope, so it is tied to the activity's lifetime. The
            // empty-string fallback only satisfies the type, because the check above already
            // excluded null and empty.
            lifecycleScope.download(mJumpUrl ?: "", PrivateDocumentsFileDir) {
                onComplete {
                    binding.progress.visibility = View.GONE
                    binding.pdfView.fromFile(it.file).load()
                }
                onError {
                    binding.progress.visibility = View.GONE
                    toast(R.string.txt_load_file_failed)
                }
            }
        } else {
            toast(R.string.txt_load_file_failed)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PDF view's rendering resources when the activity is destroyed.
        binding.pdfView.recycle()
    }

}
