package com.welmenia.media.news.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 融媒号类型（融媒号页左侧）；checked 为当前选中的类型 */
@Parcelize
data class MediaParentModel(val id: String, val name: String?, var checked: Boolean = false) : Parcelable

/** 某类型下的一个融媒号，isFans 为当前用户是否已关注 */
data class MediaChildModel(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
    val remark: String?,
    var isFans: Boolean = false
)

/** 融媒号主页：头像、背景、简介、属地，粉丝、获赞、置顶数与是否已关注 */
data class MediaInfoModel(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
    val bgImageUrl: String?,
    val remark: String?,
    val att: String?,
    val fansCount: Int = 0,
    val likeCount: Int = 0,
    val topCount: Int = 0,
    val isFans: Boolean = false
)
