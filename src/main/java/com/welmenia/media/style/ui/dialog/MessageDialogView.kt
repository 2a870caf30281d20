/*
 * A centered XPopup view that reuses the tenant-change layout to show a message with confirm and
 * cancel buttons. Each button dismisses the popup first and then runs its optional action, so a
 * null action just closes it.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTenantChangeBinding

/**
 * 提示弹窗：消息与确定/取消两个按钮，点击后关闭并执行对应操作
 */
class MessageDialogView(
    context: Context,
    private val message: String?,
    private val positiveText: String,
    private val negativeText: String,
    private val positiveAction: (() -> Unit)?,
    private val negativeAction: (() -> Unit)?
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_tenant_change

    override fun onCreate() {
        super.onCreate()
        with(DialogTenantChangeBinding.bind(popupImplView)) {
            // A null message leaves the text view empty.
            tvMessage.text = message
            btnOk.text = positiveText
            btnCancel.text = negativeText
            btnOk.setOnClickListener {
                dismiss()
                positiveAction?.invoke()
            }
            btnCancel.setOnClickListener {
                dismiss()
                negativeAction?.invoke()
            }
        }
    }
}
