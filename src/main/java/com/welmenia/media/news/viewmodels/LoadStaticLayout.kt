/*
 * Turns a component list into view model state: layer and paged flags, load-more status, layout
 * type with the first video index, and then either the filtered page list or the empty view.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ColumnTypeModel
import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.news.ui.hasLayerComponent
import com.welmenia.media.news.ui.hasPagedComponent
import com.welmenia.media.news.ui.layoutType
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewsListViewModel.loadStaticLayout(list: List<ComponentStyleModel>) {
    if (list.isEmpty()) showEmpty() else {
        val pagedModel = list.hasPagedComponent()
        _layerLiveData.value = list.hasLayerComponent()
        if (pagedModel != null) {
            // A missing or non-numeric totalPage counts as one page, so null, "1" or "0" all mean
            // no more data.
            this.loadMoreWithNoMoreData { (pagedModel.propValue.totalPage?.toIntOrNull() ?: 1) <= 1 }
            pagedLiveData.value = pagedModel
            this.snapshotLiveData.value =
                pagedModel.propValue.dataList.orEmpty().mapNotNull { it.jumpId }
        } else this.loadMoreWithNoMoreData { true }
        // Filtering runs on the default dispatcher, and the LiveData writes below resume on the
        // caller's context.
        val pageList = withContext(Dispatchers.Default) { list.filterPageList() }
        _typeLiveData.value = ColumnTypeModel(
            pagedModel.layoutType(mJumpContentType),
            pageList.indexOfFirst {
                it.itemViewType == "component_video_1" || it.componentCode == "component_video_3"
            }
        )
        // Shows empty when no filtered component has data items or hot labels.
        if (pageList.isEmpty() || pageList.count {
                !it.propValue.dataList.isNullOrEmpty() || !it.propValue.hotLabelList.isNullOrEmpty()
            } <= 0) showEmpty()
        else _firstListLiveData.value = pageList
    }
}
