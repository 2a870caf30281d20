/*
 * Fetches a document from mJumpUrl into the private documents directory and shows it in the
 * pdfView. A progress indicator shows while the download runs, and a toast appears when the URL is
 * missing or the download or rendering fails. When mJumpId is set, a column ad dialog is shown
 * first; the caller sets these fields before lazyInit reads them.
 */
package com.welmenia.media.webview.ui.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewFragmentDocBinding

class DocFragment : BaseLazyFragment(R.layout.webview_fragment_doc) {

    @JvmField
    var isBottomNavigation = false

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpId: String? = null

    private val binding: WebviewFragmentDocBinding by viewBinding()

    override fun init() {
        if (isBottomNavigation) {
            binding.root.setSystemPadding()
        }
    }

    override fun lazyInit() {
        if (!mJumpId.isNullOrEmpty()) {
            ColumnAdDialog.show(requireActivity(), mJumpId)
        }

        if (!mJumpUrl.isNullOrEmpty()) {
            binding.progress.visibility = View.VISIBLE
            lifecycleScope.download(mJumpUrl ?: "", savePath = PrivateDocumentsFileDir) {
                onComplete {
                    // Both outcomes are posted with a 100 ms delay on the pdfView, so hiding the
                    // progress and loading the file run on that view's message queue rather than
                    // inside the download callback.
                    binding.pdfView.postDelayed({
                        binding.progress.visibility = View.GONE
                        binding.pdfView
                            .fromFile(it.file)
                            .onError {
                                toast(R.string.txt_load_file_failed)
                            }
                            .load()
                    }, 100)
                }
                onError {
                    binding.pdfView.postDelayed({
                        binding.progress.visibility = View.GONE
                        toast(R.string.txt_load_file_failed)
                    }, 100)
                }
            }
        } else {
            toast(R.string.txt_load_file_failed)
        }
    }
}
