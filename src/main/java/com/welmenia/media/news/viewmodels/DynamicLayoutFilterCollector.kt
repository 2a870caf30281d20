/*
 * Forwarding collector that drops paged items whose jumpId already appears in the view model's
 * snapshot list, then passes the page on.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicLayoutFilterCollector(
    private val collector: FlowCollector<ListPagedModel>,
    private val viewModel: NewsListViewModel
) : FlowCollector<ListPagedModel> {
    override suspend fun emit(value: ListPagedModel) {
        // When there is no snapshot, every item is kept, and a null dataList stays null.
        val list = value.dataList?.filter {
            viewModel.snapshotLiveData.value == null || viewModel.snapshotLiveData.value?.contains(
                it.jumpId
            ) == false
        }
        collector.emit(value.copy(dataList = list))
    }
}
