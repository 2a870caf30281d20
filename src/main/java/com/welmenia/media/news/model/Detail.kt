/*
 * Data classes for detail content: news, atlases, micro-headlines, topics and related news, plus
 * the subject id used to page a topic's content. Every field has a default, so an absent value
 * leaves null, an empty id, or true for the comment and like flags. NewsDetailModel turns its url
 * into a full address through PathUtils. HeadLineDetailModel flattens its image list into plain
 * URL strings and drops entries whose url is null.
 */
package com.welmenia.media.news.model

import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.utils.PathUtils

/**
 * 新闻详情：正文页地址 url（相对地址按租户域名补全），顶部视频或音频，签发人等；融媒号稿件带融媒号信息
 */
data class NewsDetailModel(
    val id: String = "",
    val title: String? = null,
    val url: String? = null,
    val author: String? = null,
    val publishTime: String? = null,
    val jobObject: List<JobObject>? = null,
    val isMediaGroup: Boolean = false,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null,
    val groupIsFans: Boolean = false,
    val topVideoUrl: String? = null,
    val topAudioUrl: String? = null,
    val topCover: String? = null,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
) {
    /** 正文页 */
    fun contentUrl() = PathUtils.absolutePath(url)

    /** 签发人：职务与人员 */
    data class JobObject(val jobName: String?, val members: String?)
}

/** 相关新闻 */
data class NewsRelatedModel(
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
    val publishTime: String? = null,
    val viewCount: String? = null,
    val length: String? = null,
    val liveStatus: String? = null
)

/** 图集：每张图片与说明 */
data class AtlasModel(
    val id: String? = null,
    val title: String? = null,
    val imageList: List<ImageModel>? = null,
    val isMediaGroup: Boolean = false,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
) {
    /**
     * Both url and description may be null. Nothing in this class filters out images that lack a
     * url.
     */
    data class ImageModel(val url: String?, val description: String?)
}

/** 微头条详情：文字、图片或视频，作者或融媒号 */
data class HeadLineDetailModel(
    val id: String = "",
    val title: String? = null,
    val labelName: String? = null,
    val author: String? = null,
    val authorHeadUrl: String? = null,
    val publishTime: String? = null,
    val isMediaGroup: Boolean = false,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null,
    val groupIsFans: Boolean = false,
    val listNewsImage: List<ViewerPhoto>? = null,
    val video: Video? = null,
    val isComment: Boolean = true,
    val isCanComment: Boolean? = null,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
) {
    /** 图片地址，九宫格显示 */
    val accessoryUrls: List<String> get() = listNewsImage?.mapNotNull { it.url } ?: emptyList()

    /** displayMode 2 为横屏视频 */
    data class Video(val url: String?, val displayMode: String?)
}

/** 专题：头图、子专题与一页内容 */
data class TopicPageModel(
    val id: String? = null,
    val title: String? = null,
    val image: String? = null,
    val childSubjectList: List<ChildSubject>? = null,
    val contentPageList: ContentPage? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
) {
    /**
     * current and pages both default to 1, so an absent paging object reads as one page with
     * current equal to pages. For example, 1 of 1 means no further page to load.
     */
    data class ContentPage(val current: Int = 1, val pages: Int = 1, val records: List<Record>? = null)

    /** 专题内容；子专题作为列表的第一项 */
    data class Record(
        val contentId: String? = null,
        val contentType: String? = null,
        val contentTitle: String? = null,
        val contentImage: String? = null,
        val publishTime: String? = null,
        val viewCount: String? = null,
        val childSubjectList: List<ChildSubject>? = null
    ) {
        /**
         * Builds an entry that carries only the child subjects. Every other field, contentId
         * included, stays at its null default.
         */
        constructor(childSubjectList: List<ChildSubject>?) : this(contentId = null, childSubjectList = childSubjectList)
    }

    /**
     * id, title and image are all nullable. The same type is held both by the page's
     * childSubjectList and by the child-subject Record.
     */
    data class ChildSubject(val id: String?, val title: String?, val image: String?)
}

/** 专题内容分页查询 */
data class SubjectIdModel(val subjectId: String)
