/*
 * Shows the privacy-policy popup. The title comes from the caller, and the body places protocolUrl
 * inside a string resource and turns it into a tappable link. Outside taps and the back key cannot
 * close it, so the user must choose. Each choice dismisses the popup before callback receives the
 * boolean.
 */
package com.welmenia.media.style.ui.dialog.agreement

import android.app.Activity
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogAgreementBinding

/**
 * 隐私政策弹窗：显示协议地址（可点开），同意或不同意后关闭并回调结果；点外面和返回键不关闭
 */
object AgreementDialog {

    fun show(activity: Activity, protocolUrl: String, title: String, callback: (isAgree: Boolean) -> Unit) {
        XPopup.Builder(activity)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(object : CenterPopupView(activity) {
                override fun getImplLayoutId(): Int = R.layout.dialog_agreement

                override fun onCreate() {
                    super.onCreate()
                    with(DialogAgreementBinding.bind(popupImplView)) {
                        tvTitle.text = title
                        tvContent.text = context.getString(R.string.txt_agreement_content, protocolUrl)
                        // Linkify scans the formatted text for web URLs and adds URL spans.
                        // LinkMovementMethod is what makes those spans respond to taps, so both
                        // lines are needed for the link to open.
                        Linkify.addLinks(tvContent, Linkify.WEB_URLS)
                        tvContent.movementMethod = LinkMovementMethod.getInstance()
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
