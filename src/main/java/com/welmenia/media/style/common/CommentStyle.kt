package com.welmenia.media.style.common

/**
 * describe : 评论类型
 */
object CommentStyle {

    /**
     * 新闻目录评论
     */
    const val TYPE_COMMENT_NEWS = 1
    /**
     * 我申请的评论
     */
    const val TYPE_COMMENT_APPLY = 2
    /**
     * 我参与的评论
     */
    const val TYPE_COMMENT_REPORT = 3
    /**
     * 评论二级页面
     */
    const val TYPE_COMMENT_DETAIL = 4
}
