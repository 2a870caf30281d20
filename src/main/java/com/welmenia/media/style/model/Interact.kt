package com.welmenia.media.style.model

/** 验证码 */
data class AuthCodeModel(val authCode: String = "")

/** 栏目弹窗广告：openType 1 每天一次，其他每次启动一次；点击按 jump* 打开 */
data class ColumnPopupModel(
    val id: String?,
    val name: String?,
    val imgUrl: String?,
    val openType: Int?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
)

/** 评论详情 */
data class CommentList(val id: String?, val content: String?)

/** 评论或回复参数 */
data class CommentParamModel(val contentId: String, val content: String?)

/** 内容互动统计 */
data class ContentStatistics(val id: String?, val contentInteractVO: ContentInteract?)

/** 一条内容的浏览、点赞、评论、收藏数，与当前用户是否点赞、收藏 */
data class ContentInteract(
    val viewCount: Int?,
    val likeCount: Int?,
    val commentCount: Int?,
    val collectCount: Int?,
    val isLike: Boolean?,
    val isCollect: Boolean?
)

/** 融媒号统计 */
data class GroupStatistics(val id: String?, val groupStatisticsVO: GroupInteract?)

/** 融媒号的粉丝、获赞、置顶数与当前用户是否关注 */
data class GroupInteract(val fansCount: Int?, val likeCount: Int?, val topCount: Int?, val isFans: Boolean?)

/** 内容互动状态 */
data class InteractiveModel(val isLike: Boolean?, val isCollect: Boolean?)

/** 点赞结果 */
data class LikeStatusModel(val likeCount: Int?)

/** 阅读/分享数 */
data class ReadCountModel(val count: Int?)

/** 评论分页 */
data class ReplyInfoCommentPage(val total: Int?)
