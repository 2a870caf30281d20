/*
 * Parses the call's JSON parameters into PosterModel and passes its imageUrl with the activity to
 * sharePoster; the page never gets a callback.
 */
package com.welmenia.media.style.webview.jsbridge

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.style.share.sharePoster
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam

/**
 * # 分享海报：页面给出海报图片地址 {"imageUrl"}
 */
class SharePosterJsApi(val activity: FragmentActivity) : JsApi() {

    data class PosterModel(val imageUrl: String?)

    override fun method(): String {
        return "onSharePoster"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // A call with no parameters does nothing; JSON without an imageUrl key gives null, which
        // is passed on unchanged.
        jsCallParam?.paramStr?.let {
            sharePoster(activity, GsonUtils.fromJson(it, PosterModel::class.java).imageUrl)
        }
    }
}
