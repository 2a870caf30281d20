/*
 * Two click handlers shared by list providers: one opens a video's detail through intro with the
 * provider's column, and the other opens a component's full list.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.news.startMoreList
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/** 视频的评论按钮：打开视频详情 */
internal fun commentClick(model: DataListModel, provider: ItemBarVideoProvider) =
    model.intro(provider.columnId, columnName = provider.columnName)

/** 列表组件的“更多”：打开该组件的完整列表 */
internal fun moreClick(item: ComponentStyleModel, provider: ItemFooterProvider) = startMoreList {
    // The whole component model goes as a Parcelable extra, together with the provider's column id
    // and name.
    withParcelable("component_paged", item)
    withString("columnId", provider.columnId)
    withString("columnName", provider.columnName)
}
