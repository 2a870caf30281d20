/*
 * Holds the data shapes of the platform feature: tab descriptors, list query terms, a page of
 * posts, one post, uploaded file details, receiving institutions and topics. PlatformDetailModel
 * serves as both list item and detail. It also carries the expand state that ExpandableStatusFix
 * asks for. GroupMediaId exposes its institution name through chinese(), with null read as empty.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.ShareInfo
import com.welmenia.media.style.model.pinyin.CN

/** 市民平台的一个标签页：标题与类型（1 问政，2 报料） */
data class PlatformModel(val title: String, val type: Int)

/** 列表查询条件：关键词、类型（1 问政，2 报料，3 社区）、只看自己的（1）、标签 */
data class ListParamModel(val content: String, val type: String, val isSelf: Int, val labelId: String)

/** 列表的一页 */
data class PlatformListModel(
    var records: MutableList<PlatformDetailModel>? = null,
    var current: Int = 1,
    var pages: Int = 1,
)

/** 问政、报料或社区帖子（列表项与详情） */
data class PlatformDetailModel(
    var id: String = "",
    var type: String? = null,
    var title: String? = null,
    var content: String? = null,
    var label: String? = null,
    var labelId: String? = null,
    var userId: String? = null,
    var userName: String? = null,
    var userHeaderImage: String? = null,
    var createTime: String? = null,
    var location: String? = null,
    var attr: String? = null,
    var groupId: String? = null,
    var groupName: String? = null,
    var handleStatus: String? = null,
    var showStatus: Int? = null,
    var userScore: String? = null,
    var isApplyAnonymous: Boolean = false,
    var isCanComment: Boolean = true,
    var isCanLike: Boolean = true,
    var isLike: Boolean = false,
    var likeCount: String? = null,
    var commentCount: String? = null,
    var commentList: MutableList<CommentList>? = null,
    var videoUrl: String? = null,
    var shotImageUrl: String? = null,
    var horizontalOrVertical: String? = null,
    var accessoryList: List<ViewerPhoto>? = null,
    var shareInfo: ShareInfo? = null,
) : ExpandableStatusFix {
    /**
     * Declared in the class body rather than the constructor, so it stays outside equals, hashCode
     * and copy. A copied post reads STATUS_CONTRACT until setStatus is called.
     */
    private var status: StatusType? = null

    /** 报料、社区列表按 like 读写点赞状态 */
    var like: Boolean
        get() = isLike
        @JvmName("updateLike") set(value) { isLike = value }

    val accessoryUrls: List<String>
        get() = accessoryList?.mapNotNull { it.url }.orEmpty()

    override fun setStatus(status: StatusType?) {
        this.status = status
    }

    override fun getStatus(): StatusType = status ?: StatusType.STATUS_CONTRACT
}

/** 发布时附带的已上传文件 */
data class PublishFileModel(
    val type: String?,
    val createTime: String?,
    val updateTime: String?,
    val width: String?,
    val height: String?,
    val shotImageUrl: String?,
    val length: String?,
    val url: String?,
    val id: String,
)

/** 可受理问政的机构（按名称的拼音排序） */
data class GroupMediaId(val id: String?, val institutionName: String?, val imageUrl: String?) : CN {
    override fun chinese() = institutionName.orEmpty()
}

/** 话题 */
data class TopicModel(val id: String?, val title: String?)
