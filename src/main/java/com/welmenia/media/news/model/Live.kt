package com.welmenia.media.news.model

/**
 * 视听
 */
data class Live(
    val audioUrl: String,
    val coverImg: String?,
    val id: String,
    val jumpContentType: String?,
    val jumpType: String?,
    val publishTime: String?,
    val title: String,
    val type: Int,//1视频 2音频
    val videoLength: String?,
    val videoUrl: String?,
    val viewCount: String?,
    val liveStatus: String?,
    val jumpUrl: String?
)
