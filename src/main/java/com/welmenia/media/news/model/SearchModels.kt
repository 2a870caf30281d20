/*
 * Models for the search screen: tabs, query parameters, the blended and per-type result pages, the
 * item types those pages carry, and the city list for switching tenants. Header and Divider are
 * list rows placed between result groups rather than server data. Question, Revelation and the
 * blended SearchItem extend ExpandableItem, which keeps a view-only expand state beside the data.
 * Each of them also turns its accessory photos into a plain list of URLs.
 */
package com.welmenia.media.news.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.model.ViewerPhoto

/** 搜索页的一个标签：type 为搜索类型（0 综合） */
data class SearchTabModel(val type: Int, val name: String)

/** 综合搜索的条件 */
data class SearchByKeyword(val keyword: String)

/** 按类型搜索的条件 */
data class SearchByTypeParam(val keyword: String, val type: Int)

/** 结果分组的标题；isMore 时显示“更多”，点击执行 onMore */
data class Header(val title: String?, val isMore: Boolean = false, val type: Int = 0) {
    /**
     * Declared in the body, so it is not part of equals, hashCode or copy: two headers compare
     * only by title, isMore and type, and a copied header starts with no action.
     */
    var onMore: (() -> Unit)? = null
}

/** 结果分组之间的分隔 */
class Divider

/** 正文展开状态，不属于数据 */
abstract class ExpandableItem : ExpandableStatusFix {
    /**
     * Transient, so serializers that honor the modifier, Gson among them by default, neither read
     * nor write it, and the state lasts only as long as the object.
     */
    @Transient
    private var status: StatusType? = null

    override fun setStatus(status: StatusType?) {
        this.status = status
    }

    /**
     * An item whose status was never set, or was set to null, reports STATUS_EXPAND, so it starts
     * expanded.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_EXPAND
}

/**
 * 综合搜索：list 为各类型混排的结果，current 为页码（从 0 起），pages 为总页数
 */
data class SearchAllModel(val list: List<SearchItem>?, val current: Int = 0, val pages: Int = 0) {

    /** 一条结果，type 为搜索类型，各类型只带用到的字段 */
    data class SearchItem(
        val type: Int,
        val id: String?,
        val title: String?,
        val content: String?,
        val name: String?,
        val institutionName: String?,
        val publishTime: String?,
        val createTime: String?,
        val viewCount: String?,
        val coverImg: String?,
        val coverUrl: String?,
        val imageUrl: String?,
        val videoLength: String?,
        val liveStatus: String?,
        val jumpType: String?,
        val jumpContentType: String?,
        val jumpId: String?,
        val jumpUrl: String?,
        val userName: String?,
        val userHeaderImage: String?,
        val label: String?,
        val labelId: String?,
        val location: String?,
        val attr: String?,
        val handleStatus: String?,
        val showStatus: Int?,
        val groupName: String?,
        val videoUrl: String?,
        val shotImageUrl: String?,
        val horizontalOrVertical: Int?,
        val accessoryList: List<ViewerPhoto>?
    ) : ExpandableItem() {
        /**
         * Drops photos whose url is null and turns a null list into an empty one; for example,
         * three photos with one missing url give two urls.
         */
        val accessoryUrls: List<String> get() = accessoryList?.mapNotNull { it.url }.orEmpty()
    }
}

/**
 * 按类型搜索的一页：只有所搜类型的列表有数据
 */
data class SearchModel(
    val pages: Int,
    val newsList: List<News>?,
    val videoList: List<Video>?,
    val liveList: List<Live>?,
    val questionList: List<Question>?,
    val revelationList: List<Revelation>?,
    val advertisementList: List<Advertisement>?,
    val subjectList: List<Subject>?,
    val serviceList: List<Service>?,
    val groupList: List<Group>?
) {
    /**
     * Transient and outside the constructor, so the page number is not read from the reply and
     * takes no part in equals or copy. It stays 0 until setCurrent stores it.
     */
    @Transient
    private var page = 0

    /** 这一页的页码（从 0 起） */
    val current: Int get() = page

    /**
     * The caller records here which page this reply answers, because current has no setter of its
     * own.
     */
    fun setCurrent(current: Int) {
        page = current
    }
}

/** 新闻 */
data class News(
    val id: String,
    val title: String?,
    val coverImg: String?,
    val publishTime: String?,
    val viewCount: String?,
    val videoLength: String?,
    val liveStatus: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?
)

/** 话题 */
data class Subject(
    val id: String,
    val title: String?,
    val coverImg: String?,
    val publishTime: String?,
    val viewCount: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpUrl: String?
)

/** 服务 */
data class Service(
    val name: String?,
    val coverUrl: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
)

/** 问政 */
data class Question(
    val id: String,
    val title: String?,
    val content: String?,
    val label: String?,
    val labelId: String?,
    val userName: String?,
    val userHeaderImage: String?,
    val createTime: String?,
    val location: String?,
    val attr: String?,
    val handleStatus: String?,
    val showStatus: Int?,
    val groupName: String?,
    val videoUrl: String?,
    val shotImageUrl: String?,
    val horizontalOrVertical: Int?,
    val accessoryList: List<ViewerPhoto>?
) : ExpandableItem() {
    /**
     * Same as SearchItem.accessoryUrls: null urls are skipped and a missing list yields an empty
     * one.
     */
    val accessoryUrls: List<String> get() = accessoryList?.mapNotNull { it.url }.orEmpty()
}

/** 爆料 */
data class Revelation(
    val id: String,
    val content: String?,
    val label: String?,
    val labelId: String?,
    val userName: String?,
    val userHeaderImage: String?,
    val createTime: String?,
    val location: String?,
    val attr: String?,
    val showStatus: Int?,
    val groupName: String?,
    val videoUrl: String?,
    val shotImageUrl: String?,
    val horizontalOrVertical: Int?,
    val accessoryList: List<ViewerPhoto>?
) : ExpandableItem() {
    /**
     * Built the same way as the question's list, so a reply without photos gives an empty list.
     */
    val accessoryUrls: List<String> get() = accessoryList?.mapNotNull { it.url }.orEmpty()
}

/** 可切换的城市（租户）：code 为租户编码 */
data class CityModel(val name: String?, val code: String?, val image: String?, val areaCode: String?)

/** 切换城市列表的一项：tenant 为 Base64 的租户编码，当前租户 isSelected */
data class SwitchCity(val name: String?, val image: String?, val tenant: String, val isSelected: Boolean)
