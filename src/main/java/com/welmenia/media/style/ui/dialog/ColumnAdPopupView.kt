/*
 * Fills a centered popup with the ad image, the title and two buttons. Cancel only dismisses,
 * while confirm dismisses and then opens the ad's target through startDetails using the model's
 * jump fields.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.DialogAdColumnBinding
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.style.model.ColumnPopupModel

internal class ColumnAdPopupView(private val context: Context, private val model: ColumnPopupModel) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_ad_column

    override fun onCreate() {
        DialogAdColumnBinding.bind(popupImplView).apply {
            imageLoaderOf().loadImage(adImage, model.imgUrl, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
            adTitle.text = model.name
            adCancel.throttleClick { dismiss() }
            adSure.drawablePressed()
            adSure.throttleClick {
                dismiss()
                // Navigation is queued on this view 100 ms after dismiss() is called, so it runs
                // later on the main thread rather than inside the click itself.
                postDelayed({
                    startDetails(model.jumpType, model.jumpContentType, model.jumpId, model.jumpUrl,
                        model.name, context = this@ColumnAdPopupView.context)
                }, 100)
            }
        }
    }
}
