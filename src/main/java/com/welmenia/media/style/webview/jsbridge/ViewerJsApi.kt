/*
 * Handles the page's "onImageClicked" call by opening an image viewer over the sent URLs, starting
 * at the clicked index, with the placeholder view passed to the viewer.
 */
package com.welmenia.media.style.webview.jsbridge

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam

class ViewerJsApi(
    val activity: FragmentActivity,
    private val placeholder: View,
    private val onStart: (() -> Unit)? = null
) : JsApi() {

    data class ImageModel(val imageUrls: List<String>, val imageClickedIndex: Int)

    override fun method(): String {
        return "onImageClicked"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // Nothing happens when paramStr is null, and the optional onStart hook runs just before
        // the viewer is built.
        jsCallParam?.paramStr?.let {
            val imageModel = GsonUtils.fromJson(it, ImageModel::class.java)
            onStart?.invoke()
            ViewerHelper.Builder()
                .imageUrls2(imageModel.imageUrls)
                .build()
                .show(activity, imageModel.imageClickedIndex, placeholder)
        }
    }
}
