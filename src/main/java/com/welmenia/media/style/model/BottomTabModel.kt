package com.welmenia.media.style.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 底部导航栏目；jumpContentType 决定栏目页面（见 BottomFragmentStateAdapter）
 */
@Parcelize
data class BottomTabModel(
    val title: String?,
    val jumpType: String? = null,
    val jumpContentType: String? = null,
    val jumpId: String? = null,
    val jumpUrl: String? = null,
    val subType: String? = null,
    val coverUrl: String? = null,
    val coverUrlSelected: String? = null,
    val douyinUrl: String? = null,
    val isStartUp: Boolean = false,
    val isAlwaysSelected: Boolean = false,
    /** 新闻首页：是否显示顶部搜索栏，栏的样式（1-4），右侧按钮（1 天气 2 报纸 3 发布 4 扫一扫 5 切换语言） */
    val isTopSearch: Boolean = false,
    val topStyle: Int = 1,
    val customStyle: Int = 0,
    val customEntity: TopNavigationModel? = null
) : Parcelable

/** 顶部栏右侧的发布按钮：图标与发布菜单 */
@Parcelize
data class TopNavigationModel(
    val blackIconUrl: String?,
    val whiteIconUrl: String?,
    val publishMenuList: List<PublishMenu>?
) : Parcelable

/** 发布菜单：publishStyle 1 爆料 2 问政 3 随手拍 */
@Parcelize
data class PublishMenu(val name: String?, val publishStyle: Int) : Parcelable
