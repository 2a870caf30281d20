/*
 * Gives the update library a custom version prompt and a download-progress dialog. The prompt
 * fills its title and text from the library's UIData. It uses upgradeInfo only to decide whether
 * the cancel view may show.
 */
package com.welmenia.media.style.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.welmenia.media.style.R
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.update.builder.UIData
import com.welmenia.media.update.callback.CustomVersionDialogListener

/**
 * 新版本弹窗：标题、更新说明，强制更新时不显示"以后再说"
 */
class UpgradeVersionDialogListener(private val upgradeInfo: UpgradeModel) : CustomVersionDialogListener {
    override fun getCustomVersionDialog(context: Context, versionBundle: UIData): Dialog {
        return Dialog(context).apply {
            setContentView(R.layout.dialog_upgrade_version)
            findViewById<TextView>(R.id.tv_title).text = versionBundle.title
            findViewById<TextView>(R.id.tv_content).text = versionBundle.content
            // On a forced upgrade the cancel view is set to GONE, so it takes no space; otherwise
            // the layout's own visibility stands.
            if (upgradeInfo.isForcedUpgrade) {
                findViewById<TextView>(R.id.versionchecklib_version_dialog_cancel).visibility = android.view.View.GONE
            }
        }
    }
}

/**
 * 下载进度弹窗（内容由 [UpgradeDownloadingDialogListener.updateUI] 更新）
 */
class UpgradeProgressDialog(context: Context) : Dialog(context) {
    /**
     * Only the layout is set here; its views show what the layout declares until the downloading
     * listener updates them.
     */
    init {
        setContentView(R.layout.dialog_upgrade_download)
    }
}
