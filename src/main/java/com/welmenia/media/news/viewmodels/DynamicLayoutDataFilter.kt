/*
 * Builds the paged list for one component. It swaps the component's data list for the fetched
 * items and passes the one-element list through filterPageList.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.CoroutineScope

internal class DynamicLayoutDataFilter(
    private val component: ComponentStyleModel,
    private val list: List<DataListModel>
) : suspend (CoroutineScope) -> List<ComponentStyleModel> {
    override suspend fun invoke(scope: CoroutineScope): List<ComponentStyleModel> {
        // The copy at both levels leaves the stored component unchanged.
        return listOf(component.copy(propValue = component.propValue.copy(dataList = list)))
            .filterPageList()
    }
}
