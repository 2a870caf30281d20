/*
 * Binds each reply as one spanned line: the user name and a full-width colon tinted in the 60%
 * text colour, then the content in the view's default colour.
 */
package com.welmenia.media.style.ui.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList

/**
 * 评论下的回复：“回复人：内容”
 */
class ReplyAdapter : BaseQuickAdapter<CommentList, BaseViewHolder>(R.layout.item_comment_reply) {
    override fun convert(holder: BaseViewHolder, item: CommentList) {
        holder.setText(
            R.id.tv_reply, SpanUtils()
                .append("${item.userName.orEmpty()}：").setForegroundColor(R.color.app_main_text_color_60.toColorInt())
                .append(item.content)
                .create()
        )
    }
}
