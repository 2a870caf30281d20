/*
 * Models a column page's components as parcelable data, one ComponentStyleModel per list row, with
 * PropValue carrying its data list and display settings. ListPagedModel and ComponentPaged hold
 * paged results and the parameters for loading them. The model also keeps a text expand state
 * through ExpandableStatusFix, held outside the parcel and outside data-class equality.
 */
package com.welmenia.media.style.model

import android.os.Parcelable
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 栏目页的一个组件（轮播、金刚区、列表、视频、直播……）；componentCode 决定列表中的样式（itemViewType），
 * sourceComponentCode 是拆分前组件的标识（列表头、尾、话题标签由它拆出）
 */
@Parcelize
data class ComponentStyleModel(
    val sourceComponentCode: String? = null,
    val componentCode: String,
    val nodeComponentId: String? = null,
    val nodeId: String? = null,
    val sortNum: String? = null,
    val propValue: PropValue = PropValue()
) : Parcelable, ExpandableStatusFix {
    /**
     * The view type is the code string itself, so every component with the same componentCode
     * shares one row layout.
     */
    val itemViewType: String get() = componentCode

    /** 正文展开状态，不属于数据：copy 后重新从收起开始 */
    @IgnoredOnParcel
    private var status: StatusType? = null

    /**
     * The expandable text view sets this value, and it lives only in this instance. Copy,
     * parceling and a new instance all drop it, and equals and hashCode ignore it.
     */
    override fun setStatus(status: StatusType?) {
        this.status = status
    }

    /**
     * Null reads as STATUS_EXPAND, so a model whose status was never set reports that state.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_EXPAND

    /** 拆分后每行只有一条数据 */
    val singleModel: DataListModel? get() = propValue.dataList?.firstOrNull()
}

/**
 * 组件属性：数据与展示方式
 */
@Parcelize
data class PropValue(
    val dataList: List<DataListModel>? = null,
    val styleType: String? = null,
    val styleList: List<String>? = null,
    val totalPage: String? = null,
    val total: String? = null,
    val limits: String? = null,
    val listTitle: String? = null,
    val showListTitle: Boolean? = null,
    val titleRowCount: Int = 2,
    val showInteraction: Boolean = false,
    val showLocation: Boolean = false,
    val isSlide: Boolean = false,
    /** 轮播、金刚区：是否显示标题、标题位置（"2" 居中）、每行个数、图片宽高比（"16:9"） */
    val showItemTitle: Boolean = true,
    val itemTitlePosition: String? = null,
    val columnCount: Int = 4,
    val imgRatio: String? = null,
    val isTopic: Boolean? = null,
    val labelList: List<String>? = null,
    val hotLabelList: List<LabelModel>? = null,
    /** 导航组件的栏目（子栏目为标签页） */
    val columnList: List<Column>? = null,
    /** 频道栏目的电视、广播两组频道 */
    val children: List<ChannelGroupModel>? = null
) : Parcelable

/** 分页数据 */
data class ListPagedModel(
    val dataList: List<DataListModel>? = null,
    val totalPage: String? = null,
    val total: String? = null
)

/** 动态分页的组件参数 */
data class ComponentPaged(
    val componentCode: String,
    val nodeComponentId: String?,
    val nodeId: String?,
    val sortNum: String?,
    val styleList: List<String>?
)

/** 热门话题 */
@Parcelize
data class LabelModel(val id: String?, val label: String?, val labelImg: String?) : Parcelable
