/*
 * Shows the poster share popup, which is destroyed on dismiss, and passes the tapped item's
 * position to action.
 */
package com.welmenia.media.style.share

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 海报分享面板：海报图与平台、下载、复制链接，点击给出位置
 */
object SharePosterDialog {
    fun show(context: Context, items: List<ThirdPartyBuilder.Item>, imageUrl: String, action: (Int) -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(SharePosterPopupView(context, imageUrl, items, action))
            .show()
    }
}
