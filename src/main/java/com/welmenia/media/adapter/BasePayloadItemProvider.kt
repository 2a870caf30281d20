/*
 * Base provider for BaseProviderMultiAdapter rows that split their binding into two parts. A full
 * bind runs both parts, while a partial notify runs only the parts named by the Constance payload
 * keys it carries. Subclasses therefore override payloadInteract and payloadFollow, not convert.
 */
package com.welmenia.media.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.global.Constance

/**
 * 列表项中点赞、收藏等互动区（payload_interact）与关注（payload_follow）可以单独刷新；整项绑定时两者都绑定
 */
abstract class BasePayloadItemProvider<T> : BaseItemProvider<T>() {

    /** 所在的列表（刷新某一项用） */
    val adapter: BaseProviderMultiAdapter<T>?
        @JvmName("payloadAdapter") get() = getAdapter()

    override fun convert(helper: BaseViewHolder, item: T) {
        payloadInteract(helper, item)
        payloadFollow(helper, item)
    }

    override fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {
        // Unknown payloads are ignored, and a key given twice binds its part twice.
        payloads.forEach {
            when (it) {
                Constance.PAYLOAD_INTERACT -> payloadInteract(helper, item)
                Constance.PAYLOAD_FOLLOW -> payloadFollow(helper, item)
            }
        }
    }

    open fun payloadInteract(helper: BaseViewHolder, item: T) {}

    open fun payloadFollow(helper: BaseViewHolder, item: T) {}
}
