/*
 * Listens for the store page's share event and hands the JSON payload to the app's share sheet.
 */
package com.welmenia.media.news.ui.activity

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.youzan.androidsdk.event.Event

/**
 * 商城页面请求分享（标题、链接、图片、描述）时打开分享面板
 */
class YouZanEvent : Event() {

    private class ShareData(val title: String?, val link: String?, val imgUrl: String?, val desc: String?)

    override fun subscribe(): String = "share"

    override fun call(context: Context, data: String?) {
        // Gson maps the JSON keys title, link, imgUrl and desc onto ShareData by name. A null
        // payload or a null parse result ends the call without showing anything.
        val share = GsonUtils.fromJson(data ?: return, ShareData::class.java) ?: return
        thirdShareForId(context, null, ShareModel(share.link, share.title, share.imgUrl, share.desc))
    }
}
