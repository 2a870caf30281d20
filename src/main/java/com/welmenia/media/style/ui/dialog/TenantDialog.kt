/*
 * Lets the user enter a tenant code, either by typing it or by picking a named entry from a nested
 * list popup that fills in the matching code. Confirming with non-empty input passes the code to
 * the callback and closes the dialog. Empty input only shows a toast and leaves the dialog open.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogTenantBinding
import com.welmenia.media.style.extensions.drawablePressed

object TenantDialog {

    /**
     * Maps each code to its display label. The picker lists the values, and a tapped position maps
     * back through the keys; this relies on mapOf keeping insertion order for keys and values
     * alike. For example, position 2 ("巴中") fills in "b3458".
     */
    private val tenantMap =
        mapOf(
            "x0001" to "测试",
            "x0004" to "邻水",
            "b3458" to "巴中",
            "w1112" to "五通桥",
            "G0076" to "广汉",
            "n1025" to "资中",
            "j0603" to "旌阳",
            "A1622" to "武胜",
            "a0704" to "游仙",
            "G1525" to "高县",
            "p0615" to "蓬溪"
        )

    @JvmStatic
    fun show(
        context: Context,
        action: (String) -> Unit
    ) {
        build(context, action)
    }

    private fun build(
        context: Context,
        action: (String) -> Unit
    ) {
        XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.dialog_tenant

                override fun onCreate() {
                    with(DialogTenantBinding.bind(popupImplView)) {
                        tenantSure.drawablePressed()
                        tenantList.drawablePressed()

                        tenantSure.throttleClick {
                            val tenant = tenantInput.text?.toString()
                            // isNullOrEmpty does not trim, so input made only of spaces counts as
                            // filled and is passed to the action.
                            if (tenant.isNullOrEmpty()) {
                                toast("填写租户")
                            } else {
                                action.invoke(tenant)
                                dismiss()
                            }
                        }

                        tenantList.throttleClick {
                            // Opens a second popup on top of this dialog. Picking an entry only
                            // writes its code into the input field; the user still has to press
                            // confirm.
                            XPopup.Builder(context)
                                .maxHeight(1000)
                                .isDarkTheme(false)
                                .isDestroyOnDismiss(true)
                                .asCenterList(
                                    "测试环境区县列表",
                                    tenantMap.values.toTypedArray()
                                ) { position, text ->
                                    tenantInput.setText(tenantMap.keys.elementAtOrNull(position))
                                }
                                .show()
                        }
                    }
                }
            }).show()
    }

}
