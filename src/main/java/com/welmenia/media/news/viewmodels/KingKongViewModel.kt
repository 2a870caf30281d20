/*
 * Pages through all entries of one KingKong component, identified by the route arguments nodeId
 * and jumpId. refresh resets currentPage to 1 and loads. loadMore reads the static-site file for
 * pages up to STATIC_PAGES and uses the CMS request for later pages. loadComponentPage collects
 * either source and sets the empty, error and no-more states.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ListPagedModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 金刚区更多：组件（路由参数 nodeId 与 jumpId）的全部入口，第 1–5 页来自静态站的分页文件，之后来自 CMS
 */
class KingKongViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val _moreLiveData = MutableLiveData<ListPagedModel>()
    val moreLiveData: LiveData<ListPagedModel> = _moreLiveData

    /** 下一次要加载的页；页面收到一页后加一 */
    var currentPage = 1

    override fun refresh() {
        currentPage = 1
        loadMore()
    }

    override fun loadMore() {
        // Missing arguments become empty strings, so a request is still sent.
        val nodeId = savedStateHandle.get<String>("nodeId").orEmpty()
        val componentId = savedStateHandle.get<String>("jumpId").orEmpty()
        // For example, currentPage 6 goes to the CMS with pagedModel(6, nodeId, componentId) as
        // the JSON body, while currentPage 3 reads static page 3.
        loadComponentPage(
            currentPage,
            if (currentPage > STATIC_PAGES) Api.service.getKingKongSiteMore(pagedModel(currentPage, nodeId, componentId).toJsonBody())
            else Api.getKingKongSiteMore(nodeId, componentId, currentPage)
        ) { _moreLiveData.value = it }
    }
}

/** 静态站为组件生成的分页文件数，之后的页由 CMS 给出 */
internal const val STATIC_PAGES = 5

/** CMS 分页参数：第 page 页，组件所在节点与组件 id */
internal fun pagedModel(page: Int, nodeId: String, componentId: String): MutableMap<String, Any> =
    PagedCreator.builder().current(page).model(mapOf("nodeId" to nodeId, "nodeComponentId" to componentId)).build().adapt()

/**
 * 加载组件的第 page 页交给 publish；第 1 页为空时显示空页、失败时显示错误页，最后一页后不再加载更多
 */
internal fun BaseViewModel.loadComponentPage(page: Int, source: Flow<BaseModel<ListPagedModel>>, publish: (ListPagedModel) -> Unit) =
    viewModelScope.launch {
        source.generateDataFlow()
            .catch {
                // Only a failing first page replaces the screen with the error page. A failing
                // later page just toasts and keeps what is already shown.
                if (page == 1) showError()
                toast(it.message)
            }
            .onCompletion { finishRefreshLoadmore() }
            .collectLatest {
                if (page == 1 && it.dataList.isNullOrEmpty()) showEmpty()
                else {
                    // totalPage is a string, and null or a non-number counts as 1. For example,
                    // page 3 with totalPage "3" stops load-more, while page 2 with "3" keeps it
                    // going.
                    loadMoreWithNoMoreData { page >= (it.totalPage?.toIntOrNull() ?: 1) }
                    publish(it)
                }
            }
    }
