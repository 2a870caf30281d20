package com.welmenia.media.style.model

import android.os.Parcelable
import com.welmenia.media.model.ViewerPhoto
import kotlinx.parcelize.Parcelize

/**
 * 组件中的一条内容（新闻、视频、直播、广告、问政……），点击按 jumpType / jumpContentType 打开；isChoose：课程列表中正在播放的一条
 */
@Parcelize
data class DataListModel(
    var jumpId: String? = null,
    var jumpType: String? = null,
    var jumpContentType: String? = null,
    var jumpUrl: String? = null,
    var title: String? = null,
    var intro: String? = null,
    var content: String? = null,
    var styleType: String? = null,
    var displayMode: String? = null,
    var author: String? = null,
    var publishTime: String? = null,
    var createTime: String? = null,
    var isTop: Boolean = false,
    var minImageUrl: String? = null,
    var singleImageUrl: String? = null,
    var bigImageUrl: String? = null,
    var firstMultiImageUrl: String? = null,
    var secondMultiImageUrl: String? = null,
    var threeMultiImageUrl: String? = null,
    var images: List<ImageSize>? = null,
    var headlinesImages: MutableList<String> = mutableListOf(),
    var headlinesType: Int? = null,
    var layerImg: String? = null,
    var mediaUrl: String? = null,
    var videoUrl: String? = null,
    var videoDuration: String? = null,
    var shotImageUrl: String? = null,
    var horizontalOrVertical: String? = null,
    var liveStatus: String? = null,
    var pageViewsCount: String? = null,
    var hotCount: String? = null,
    var viewCount: String? = null,
    var likesCount: String? = null,
    var commentCount: String? = null,
    var isLiked: Boolean = false,
    var isCollected: Boolean = false,
    var isAdvertisement: Boolean = false,
    var advertisementType: Int? = null,
    var nodeComponentContentId: String? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var groupImageUrl: String? = null,
    var groupIsFans: Boolean = false,
    var isMediaGroupForHeadline: Boolean = false,
    var label: String? = null,
    var labelId: String? = null,
    var labelTitle: String? = null,
    var location: String? = null,
    var attr: String? = null,
    var showStatus: Int? = null,
    var userName: String? = null,
    var userHeaderImage: String? = null,
    var avatar: String? = null,
    var accessoryList: List<ViewerPhoto>? = null,
    var accessoryUrls: List<String> = emptyList(),
    var newsList: List<DataListModel>? = null,
    var shareInfo: ShareInfo? = null,
    var shareUrl: String? = null,
    var shareTitle: String? = null,
    var shareImageUrl: String? = null,
    var shareDescription: String? = null,
    var isChoose: Boolean = false
) : Parcelable

/** 图片及其宽高（头条按宽高判断横竖图） */
@Parcelize
data class ImageSize(val url: String?, val width_2: Int, val height_2: Int) : Parcelable

/** 分享信息 */
@Parcelize
data class ShareInfo(
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?
) : Parcelable
