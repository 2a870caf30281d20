package com.welmenia.media.style.extensions

import android.widget.TextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.widget.statelayout.StateLayout

/** 互动数（点赞、评论）：没有或为 0 时为空，过万显示“x.x万” */
fun String?.formatNumberHandle(): String? {
    val count = this?.toLongOrNull() ?: return null
    return if (count <= 0) null else count.toString().formatRead()
}

/** 评论入口的文字颜色：不能评论时变淡 */
fun TextView.isCommentTextColor(canComment: Boolean) =
    setTextColor((if (canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_20).toColorInt())

/** 先显示加载中并加载；空、错误页点击重试时再加载 */
fun StateLayout.firstAndRetry(block: () -> Unit) = onRefresh { block() }.showLoading()
