package com.welmenia.media.style.extensions

import android.widget.TextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/** 评论入口的文字颜色：不能评论时变淡 */
fun TextView.isCommentTextColor(canComment: Boolean) =
    setTextColor((if (canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_40).toColorInt())
