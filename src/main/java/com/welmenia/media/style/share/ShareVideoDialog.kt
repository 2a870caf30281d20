/*
 * Opens a ShareVideoPopupView for the given items, destroyed on dismiss, and forwards the tapped
 * position to action.
 */
package com.welmenia.media.style.share

import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 视频页的分享面板（深色半透明一行），点击给出位置
 */
object ShareVideoDialog {
    fun show(context: Context, items: List<ThirdPartyBuilder.Item>, action: (Int) -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(ShareVideoPopupView(context, items, action))
            .show()
    }
}
