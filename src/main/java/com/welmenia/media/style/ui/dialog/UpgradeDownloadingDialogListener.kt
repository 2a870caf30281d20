/*
 * Supplies the update library's downloading dialog. A new UpgradeProgressDialog is created on each
 * request, and updateUI rebinds that dialog's decor view on each progress call to set the bar, the
 * percentage text and a title built from the version in the UpgradeModel.
 */
package com.welmenia.media.style.ui.dialog

import android.app.Dialog
import android.content.Context
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogUpgradeDownloadBinding
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.update.builder.UIData
import com.welmenia.media.update.callback.CustomDownloadingDialogListener

class UpgradeDownloadingDialogListener(private val upgradeInfo: UpgradeModel) : CustomDownloadingDialogListener {
  override fun getCustomDownloadingDialog(context: Context, progress: Int, versionBundle: UIData): Dialog {
    return UpgradeProgressDialog(context)
  }

  override fun updateUI(dialog: Dialog, progress: Int, versionBundle: UIData) {
    // If the dialog has no window yet, this progress update is skipped.
    val decorView = dialog.window?.decorView ?: return
    val ui = DialogUpgradeDownloadBinding.bind(decorView)
    ui.pb.progress = progress
    ui.tvProgress.text = dialog.context.getString(R.string.versionchecklib_progress, progress)
    // The title comes from the UpgradeModel given at construction, not from versionBundle.
    ui.upgradeTitle.text = "下载新版本V${upgradeInfo.version}"
  }
}
