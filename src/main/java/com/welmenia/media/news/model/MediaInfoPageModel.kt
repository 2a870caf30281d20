/*
 * Holds one page of a paged media-news result, with records as nullable items in a nullable list.
 * Each Record also keeps an expand/collapse state for the expandable text view, which reads as
 * expanded until set. Share holds the share text, link and image that each record carries.
 */
package com.welmenia.media.news.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

data class MediaInfoPageModel(
        val current: Int,
        val hitCount: Boolean,
        val pages: Int,
        val records: List<Record?>?,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
) {
        /**
         * isLike, likeCount and isCollect are var, so like and collect state can change in place
         * on an existing record.
         */
        data class Record(
                val collectCount: Int,
                val commentCount: Int,
                val content: String?,
                val coverImageUrl: String?,
                val displayMode: Int,
                val id: String,
                var isLike: Boolean,
                var likeCount: String?,
                val publishTime: String?,
                val relayCount: String?,//分享数量
                val title: String?, //内容标题
                val type: String?,
                val videoLength: String?,
                val videoUrl: String?,
                val viewCount:String?,//浏览量
                val groupName: String?,//频道名称
                val groupIsFans: Boolean,
                val groupId: String,
                val groupImageUrl: String?,
                val groupRemark: String?,
                // Getter renamed so it does not clash with the expand status accessor
                @get:JvmName("getStatus_2")
                val status: String?,
                val style: Int?,
                val author: String?,
                val authorHeadUrl: String?,
                val imageUrlList: List<String>?,
                val isComment:Boolean,
                val labelName: String?,//标签名称
                var isCollect:Boolean,
                val shareInfo: Share,
                val canLike: Boolean? = true//默认可点赞
        ): ExpandableStatusFix {
                /**
                 * This is declared in the body, not the constructor, so equals, hashCode and copy
                 * ignore it; a copied record starts with null and reads as expanded.
                 */
                private var itemStatus: StatusType? = null
                override fun setStatus(status: StatusType?) {
                        itemStatus = status
                }

                /**
                 * A record never given a status reports STATUS_EXPAND instead of null.
                 */
                override fun getStatus(): StatusType {
                        return itemStatus ?: StatusType.STATUS_EXPAND
                }

                /**
                 * A null canLike reads as true, matching the constructor default, so callers
                 * always get a non-null flag.
                 */
                val isCanLike: Boolean
                        get() = canLike ?: true
        }

        /**
         * Share is nested in the page model, not in Record, and Record's shareInfo refers to it.
         */
        data class Share(
                val shareTitle: String?,
                val shareDescription: String?,
                val shareUrl: String?,
                val shareImageUrl: String?
        )
}
