/*
 * Handles the page's "onShare" call by parsing its JSON parameter and passing the fields to the
 * app's share flow.
 */
package com.welmenia.media.style.webview.jsbridge

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam

class ShareJsApi(val activity: FragmentActivity) : JsApi() {

    data class ShareModel(
        val shareTitle: String?,
        val shareImageUrl: String?,
        val shareDescription: String?,
        val shareUrl: String?,
    )

    override fun method(): String {
        return "onShare"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // A null call or missing paramStr does nothing.
        jsCallParam?.paramStr?.let {
            val shareModel = GsonUtils.fromJson(it, ShareModel::class.java)
            // The fields go into the share module's own ShareModel in the order url, title, image,
            // description, and the completion lambda ignores its arguments, so the page gets no
            // reply.
            thirdShareForId(activity, null, com.welmenia.media.style.share.ShareModel(shareModel.shareUrl, shareModel.shareTitle, shareModel.shareImageUrl, shareModel.shareDescription)) { _, _ -> }
        }
    }
}
