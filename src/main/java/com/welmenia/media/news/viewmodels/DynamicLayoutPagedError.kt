/*
 * Handles a failed paged load by ending the refresh or load-more state first and then showing the
 * error message as a toast.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast
import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.flow.FlowCollector

internal class DynamicLayoutPagedError(private val viewModel: NewsListViewModel) :
    suspend (FlowCollector<ListPagedModel>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ListPagedModel>, error: Throwable) {
        viewModel.finishRefreshLoadmore()
        error.message.toast()
    }
}
