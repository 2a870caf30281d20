/*
 * Builds a centered XPopup with fixed title and body strings and two buttons. Outside taps and the
 * back key are both disabled, so the user can only leave through a button. Each button dismisses
 * the popup before reporting true or false to callback.
 */
package com.welmenia.media.style.ui.dialog.agreement

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogAgreementAgainBinding

/**
 * 不同意隐私政策后的再次确认：查看协议（true）或退出应用（false）
 */
object AgreementAgainDialog {

    fun show(activity: Activity, callback: (isAgree: Boolean) -> Unit) {
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(object : CenterPopupView(activity) {
                override fun getImplLayoutId(): Int = R.layout.dialog_agreement_again

                override fun onCreate() {
                    super.onCreate()
                    with(DialogAgreementAgainBinding.bind(popupImplView)) {
                        // Both texts come from resources, not parameters, so every caller sees the
                        // same wording.
                        tvTitle.setText(R.string.txt_agreement_again_title)
                        tvContent.setText(R.string.txt_agreement_again_content)
                        btnAgree.setOnClickListener {
                            dismiss()
                            callback(true)
                        }
                        btnDisagree.setOnClickListener {
                            dismiss()
                            callback(false)
                        }
                    }
                }
            })
            .show()
    }
}
