package com.welmenia.media.style.model

/**
 * 点赞完成（LiveEventBus "like_done"）：内容、点赞后的数量，position 为评论所在位置
 */
class EventLikeBean(val contentId: String?, private val like: Boolean, val likeCount: String?, val position: Int = -1) {
    fun isLike() = like
}

/**
 * 关注状态改变（LiveEventBus "event_follow"）：融媒号与是否已关注
 */
class EventFollowModel(val contentId: String?, private val follow: Boolean) {
    fun isFollow() = follow
}
