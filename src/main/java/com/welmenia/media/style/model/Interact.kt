package com.welmenia.media.style.model

/** 验证码 */
data class AuthCodeModel(val code: String?)

/** 栏目弹窗广告 */
data class ColumnPopupModel(val id: String?, val imageUrl: String?)

/** 评论详情 */
data class CommentList(val id: String?, val content: String?)

/** 评论或回复参数 */
data class CommentParamModel(val contentId: String, val content: String?)

/** 内容互动统计 */
data class ContentStatistics(val id: String?)

/** 融媒号统计 */
data class GroupStatistics(val id: String?)

/** 内容互动状态 */
data class InteractiveModel(val isLike: Boolean?, val isCollect: Boolean?)

/** 点赞结果 */
data class LikeStatusModel(val likeCount: Int?)

/** 阅读/分享数 */
data class ReadCountModel(val count: Int?)

/** 评论分页 */
data class ReplyInfoCommentPage(val total: Int?)
