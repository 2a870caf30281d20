package com.welmenia.media.news.model

/** 当前日期报纸：打开方式同内容 */
data class NewspaperModel(
    val name: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
)

// Replies of NewsService/StaticService read by the detail, live, media and search screens; each gets its
// fields with the screen that reads it.
class AtlasModel
class HeadLineDetailModel
class NewsDetailModel
class NewsRelatedModel
class TopicPageModel
