/*
 * Shows a centred XPopup dialog with a message, an OK button and a cancel button. show passes
 * straight through to build, which sets up the popup: no dragging, destroyed on dismiss, and
 * closed by an outside tap only when cancelable is true. The views are bound in the popup's
 * onCreate, after super.onCreate.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTenantChangeBinding

object MessageDialog {

    fun show(
        context: Context,
        message: String = "",
        cancelable: Boolean = true,
        okAction: (() -> Unit)? = null
    ) {
        build(context, message, cancelable, okAction)
    }

    private fun build(
        context: Context,
        message: String,
        cancelable: Boolean,
        okAction: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(cancelable)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_tenant_change

                override fun onCreate() {
                    super.onCreate()
                    with(DialogTenantChangeBinding.bind(popupImplView)) {
                        root.setRadius(12f.dp2px())
                        tvMessage.text = message

                        btnOk.onClick {
                            // The optional action runs before dismiss, so it fires while the popup
                            // is still showing. With a null action, OK only closes the dialog.
                            okAction?.invoke()
                            dismiss()
                        }
                        btnCancel.onClick { dismiss() }

                    }
                }
            })
            .show()
    }
}
