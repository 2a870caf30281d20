/*
 * Shows a bottom share popup with two rows of ThirdPartyBuilder items and reports taps back as a
 * row and index. show only wraps SharePopupView in an XPopup that is destroyed on dismiss. The
 * view binds both rows when it is created and hides any row whose list is empty, so passing no
 * shield items shows the share row alone.
 */
package com.welmenia.media.style.share

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogShareBinding

/**
 * 分享面板：第一行分享平台，第二行（有时）屏蔽、拉黑；点击给出行（0 分享，1 屏蔽）与行内位置
 */
object ShareDialog {
    fun show(
        context: Context,
        items: List<ThirdPartyBuilder.Item>,
        shieldItems: List<ThirdPartyBuilder.Item>,
        action: (pos: Int, index: Int) -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(SharePopupView(context, items, shieldItems, action))
            .show()
    }
}

class SharePopupView(
    context: Context,
    private val items: List<ThirdPartyBuilder.Item>,
    private val shieldItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int, Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share

    override fun onCreate() {
        with(DialogShareBinding.bind(popupImplView)) {
            // Row order fixes pos: items is 0 and shieldItems is 1. A tap on the second shield
            // entry dismisses the popup, then calls action(1, 1).
            listOf(items to recyclerView, shieldItems to shieldRecyclerView).forEachIndexed { pos, (list, view) ->
                view.isVisible = list.isNotEmpty()
                ThirdPartyBuilder.Builder().add(list).build().buildDialogRecyclerView(view) {
                    dismiss()
                    action(pos, it)
                }
            }
            btnCancel.throttleClick { dismiss() }
        }
    }
}
