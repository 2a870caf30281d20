package com.welmenia.media.video

import com.welmenia.media.video.model.VideoDetailModel

/** 短视频列表的加载：首页或下一页 */
enum class TikTokState { INIT, LOADMORE }

/** 一次加载的结果：哪种加载与这一页的视频 */
data class TikTokPage(val state: TikTokState, val list: List<VideoDetailModel>)
