/*
 * Runs when the paged flow finishes, whether normally, by error or by cancellation, and ends the
 * refresh or load-more state.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicLayoutPagedCompletion(private val viewModel: NewsListViewModel) :
    suspend (FlowCollector<ListPagedModel>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ListPagedModel>, cause: Throwable?) {
        viewModel.finishRefreshLoadmore()
    }
}
