package com.welmenia.media.news.model

/** 当前日期报纸：打开方式同内容 */
data class NewspaperModel(
    val name: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
)
