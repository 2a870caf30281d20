/*
 * Binds each message model to a list row, showing its formatted creation time and its content
 * rendered through the htmlColorString extension.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMessageItemBinding
import com.welmenia.media.center.model.MessageItemModel
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.htmlColorString

class MessageAdapter : BaseQuickAdapter<MessageItemModel, BaseViewHolder>(R.layout.center_message_item) {

    override fun convert(holder: BaseViewHolder, item: MessageItemModel) {
        CenterMessageItemBinding.bind(holder.itemView).apply {
            // With a null createTime the safe call yields null, which leaves the time empty on a
            // recycled row instead of showing a previous item's time.
            tvTime.text = item.createTime?.formatTime()
            tvContent.text = item.content.htmlColorString()
        }
    }

}
