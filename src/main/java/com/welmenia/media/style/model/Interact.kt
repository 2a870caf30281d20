/*
 * Data carried by comment, like, collect, view and popup-ad requests and responses. CommentList is
 * one comment; for a comment detail, its replies arrive in ReplyInfoCommentPage. CommentParamModel
 * and QueryCommentParamModel are the parameters for posting and querying. ContentStatistics,
 * GroupStatistics and InteractiveModel hold counts and the current user's flags, and
 * InteractiveModel is parcelable so it can travel between screens. totalLike, isLiked, likeCount,
 * isLike and isCollect are var, so a like or collect can update the object in place instead of
 * replacing it.
 */
package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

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

/**
 * 一条评论：statusId 1 待审核、2 通过；topId 为所在楼的首条评论（"0" 或空时自身即首条）；
 * 评论详情时 replyInfoCommentPage 为它的回复
 */
data class CommentList(
    val commentId: String? = null,
    val contentId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userHeaderImage: String? = null,
    val content: String = "",
    val topId: String = "",
    val statusId: Int? = null,
    val createTime: String? = null,
    val attr: String? = null,
    var totalLike: String? = null,
    var isLiked: Boolean? = null,
    val isTop: Boolean = false,
    val isAuthorized_2: Boolean = false,
    val isReplySourceIsFeedbackFlag: Boolean = false,
    val isFeedbackSourceIsExist: Boolean = false,
    val feedbackSourceCommentInfo: String? = null,
    val feedbackUserName: String? = null,
    val isFeedbackUserIsAuthorized: Boolean = false,
    val replyInfoCommentPage: ReplyInfoCommentPage? = null
)

/** 评论或回复参数：回复时带所在楼的首条评论 topId 与被回复的评论、用户 */
data class CommentParamModel(
    val contentId: String,
    val content: String?,
    val contentType: Int,
    val topId: String? = null,
    val targetCommentId: String? = null,
    val targetUserId: String? = null
)

/** 评论查询：内容 assetsId 的评论，或 commentId 这条评论的回复 */
data class QueryCommentParamModel(val commentId: String?, val assetsId: String?, val getComment: Boolean)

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

/** 一条内容的互动：浏览、点赞、评论数，与当前用户是否点赞、收藏 */
@Parcelize
data class InteractiveModel(val statistics: InteractiveStatistics = InteractiveStatistics(), val status: InteractiveStatus = InteractiveStatus()) : Parcelable

/**
 * Every count defaults to 0, so InteractiveModel() starts at zero. Only likeCount is mutable, so a
 * like changes it while the view and comment counts stay as loaded.
 */
@Parcelize
data class InteractiveStatistics(val viewCount: Int = 0, var likeCount: Int = 0, val commentCount: Int = 0) : Parcelable

/**
 * Both flags default to false and are mutable, so a toggle flips them on the instance it holds.
 */
@Parcelize
data class InteractiveStatus(var isLike: Boolean = false, var isCollect: Boolean = false) : Parcelable

/** 点赞结果 */
data class LikeStatusModel(val likeCount: Int?)

/** 阅读/分享数 */
data class ReadCountModel(val count: Int?)

/** 评论分页：第 current 页，共 pages 页 */
data class ReplyInfoCommentPage(val current: Int = 1, val pages: Int = 1, val total: Int = 0, val records: List<CommentList>? = null)
