package com.welmenia.media.video.model

import android.os.Parcelable
import com.welmenia.media.style.model.InteractiveModel
import kotlinx.parcelize.Parcelize

/**
 * 一条短视频：播放地址与封面（displayMode 1 竖屏、2 横屏），所在组件内容 nodeComponentContentId，
 * 详情样式 videoStyle（0 全屏，其他为播放器在评论之上），能否评论、点赞，分享信息与互动数据
 */
@Parcelize
data class VideoDetailModel(
    val id: String = "",
    val title: String? = null,
    val author: String? = null,
    val url: String? = null,
    val displayMode: Int = 1,
    val verticalCoverImage: String? = null,
    val horizontalCoverImage: String? = null,
    val nodeComponentContentId: String? = null,
    val videoStyle: Int = 0,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val isMediaGroup: Boolean = false,
    val publishTime: String? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null,
    val interactiveModel: InteractiveModel? = null
) : Parcelable
