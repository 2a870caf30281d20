/*
 * Shows a modal text dialog with one confirm button, after first calling BaseDialog.unload(). The
 * popup runs in view mode, cannot be dragged, ignores outside taps and is destroyed on dismiss.
 * The confirm button dismisses it through a throttled click.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.dialog.core.BaseDialog
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogResponsibilityBinding
import com.welmenia.media.style.extensions.drawableBackground

object ResponsibilityDialog {

    @JvmStatic
    fun show(
        context: Context,
        data: String?
    ) {
        BaseDialog.unload()
        build(context, data)
    }

    private fun build(
        context: Context,
        data: String?
    ) {
        XPopup.Builder(context)
            .enableDrag(false)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_responsibility

                override fun onCreate() {
                    with(DialogResponsibilityBinding.bind(popupImplView)) {
                        // data may be null, in which case the TextView shows no text.
                        tvMessage.text = data
                        tvSure.drawableBackground()
                        tvSure.throttleClick() {
                            dismiss()
                        }
                    }
                }
            }).show()
    }

}
