/*
 * Keeps at most one loading popup. show dismisses any earlier one before creating a new one, and
 * dismiss clears the reference, so a second dismiss does nothing.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.style.R

/**
 * 全局加载中弹窗（同一时间一个）
 */
object LoadingPopup {
    private var popup: BasePopupView? = null

    fun show(context: Context, message: String?) {
        dismiss()
        popup = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.loading
            })
            .show()
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
