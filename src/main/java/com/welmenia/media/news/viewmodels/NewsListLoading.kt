/*
 * Provides loading steps for NewsListViewModel pages. loadStaticLayoutPaged reads static page
 * files, and loadDynamicLayoutPaged reads dynamic pages through small handler classes. The social
 * factories build the handlers for social hotspot paging. Static and social pages end in
 * publishPage, which checks for the last page, publishes the list items and advances currentPage.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.withContext

/**
 * 首屏：静态布局加上统计后交给 loadStaticLayout
 */
internal fun NewsListViewModel.staticLayoutCollector(): suspend (List<ComponentStyleModel>) -> Unit =
    { loadStaticLayout(it) }

/**
 * 第 2-5 页：静态化的分页文件
 */
internal suspend fun NewsListViewModel.loadStaticLayoutPaged(component: ComponentStyleModel) =
    Api.getStaticLayoutPaged(component.componentCode, component.nodeId.orEmpty(), component.nodeComponentId.orEmpty(), currentPage)
        .generateDataFlow()
        .catch { staticLayoutPagedError(it) }
        .onCompletion { finishStaticLayoutPaged() }
        .collectLatest { publishPage(component, it.totalPage, it.dataList.orEmpty()) }

/**
 * 第 6 页起：动态分页，去掉上一页已有的内容
 */
internal suspend fun NewsListViewModel.loadDynamicLayoutPaged(component: ComponentStyleModel) =
    Api.getDynamicLayoutPaged(component, currentPage)
        .generateDataFlow()
        .catch(DynamicLayoutPagedError(this))
        .onCompletion(DynamicLayoutPagedCompletion(this))
        .collect(DynamicLayoutFilterCollector(FlowCollector(DynamicLayoutPagedCollector(this, component)), this))

/**
 * 社交热点分页
 */
internal suspend fun NewsListViewModel.loadSocialPageData(component: ComponentStyleModel) =
    collectSocialPageData(component)

/**
 * Social paging failures are handled the same way as static page failures.
 */
internal fun socialPageError(viewModel: NewsListViewModel): suspend FlowCollector<ListPagedModel>.(Throwable) -> Unit =
    { viewModel.staticLayoutPagedError(it) }

/**
 * Runs the last-page check from totalPage, where null or a non-number counts as 1, and passes the
 * page on unchanged.
 */
internal fun socialPageMap(viewModel: NewsListViewModel): suspend (ListPagedModel) -> ListPagedModel = {
    viewModel.loadMoreWithNoMoreData(PagedLastPageCheck(it.totalPage?.toIntOrNull() ?: 1, viewModel))
    it
}

/**
 * Ends static paging whatever the cause, including when there is none.
 */
internal fun socialPageCompletion(viewModel: NewsListViewModel): suspend FlowCollector<ListPagedModel>.(Throwable?) -> Unit =
    { viewModel.finishStaticLayoutPaged() }

/**
 * Passes a null totalPage so publishPage does not repeat the check, since socialPageMap is the
 * factory that holds it.
 */
internal fun socialPageLatest(viewModel: NewsListViewModel, component: ComponentStyleModel): suspend (ListPagedModel) -> Unit =
    { viewModel.publishPage(component, null, it.dataList.orEmpty()) }

/**
 * 把一页数据按组件拆成列表项追加到列表，页码后移；totalPage 不为空时先判断是否最后一页
 */
private suspend fun NewsListViewModel.publishPage(component: ComponentStyleModel, totalPage: String?, list: List<DataListModel>) {
    // For example, with currentPage 3 and a non-empty list, the items are published and
    // currentPage becomes 4. An unparsable totalPage is checked as 1.
    if (totalPage != null) loadMoreWithNoMoreData(PagedLastPageCheck(totalPage.toIntOrNull() ?: 1, this))
    // An empty page ends load-more and leaves currentPage unchanged, so nothing is published.
    if (list.isEmpty()) {
        loadMoreWithNoMoreData { true }
        return
    }
    // The list items are built on Dispatchers.Default, and the assignment happens back on the
    // caller's context once withContext returns.
    _pagedListLiveData.value = withContext(Dispatchers.Default, DynamicLayoutDataFilter(component, list))
    currentPage++
}
