/*
 * Handles one fetched dynamic-layout page. It records item ids for deduplication, reports whether
 * pages remain, builds the list off the main thread, publishes it and advances currentPage.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DynamicLayoutPagedCollector(
    private val viewModel: NewsListViewModel,
    private val component: ComponentStyleModel
) : suspend (ListPagedModel) -> Unit {
    override suspend fun invoke(model: ListPagedModel) {
        val dataList = model.dataList ?: emptyList()
        // An empty page ends paging and leaves both snapshot and currentPage unchanged.
        if (dataList.isEmpty()) {
            viewModel.loadMoreWithNoMoreData(DynamicLayoutAlwaysTrue)
            return
        }
        //获取到的数据id作为过滤去重的凭证
        viewModel.snapshotLiveData.value = dataList.mapNotNull { it.jumpId }
        // A missing or non-numeric totalPage counts as 1, so "abc" gives 1.
        val totalPage = model.totalPage?.toIntOrNull() ?: 1
        viewModel.loadMoreWithNoMoreData(DynamicLayoutHasNoMore(totalPage, viewModel))
        val list = withContext(
            Dispatchers.Default,
            DynamicLayoutDataFilter(component, dataList)
        )
        // LiveData value assignment requires the main thread, so this collector must be invoked
        // there.
        viewModel._pagedListLiveData.value = list
        viewModel.currentPage++
    }
}
