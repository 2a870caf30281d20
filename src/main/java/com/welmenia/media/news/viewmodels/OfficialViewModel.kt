/*
 * Holds the paging state for one component's list and publishes each loaded page through a
 * LiveData. Call setRequestId before refresh or loadMore, because both requests read nodeId and
 * componentId. refresh resets currentPage to 1 and loads. loadMore compares currentPage with
 * STATIC_PAGES to choose between two request sources.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.ListPagedModel

/**
 * 政声更多：组件的全部内容，第 1–5 页来自静态站的分页文件，之后来自 CMS
 */
class OfficialViewModel : BaseViewModel() {
    private val _result = MutableLiveData<ListPagedModel>()
    val result: LiveData<ListPagedModel> = _result

    /** 下一次要加载的页；页面收到一页后加一 */
    var currentPage = 1
    private var nodeId = ""
    private var componentId = ""

    fun setRequestId(nodeId: String?, nodeComponentId: String?) {
        this.nodeId = nodeId.orEmpty()
        this.componentId = nodeComponentId.orEmpty()
    }

    override fun refresh() {
        currentPage = 1
        loadMore()
    }

    override fun loadMore() {
        // The callback overwrites _result's value, so observers receive only the latest page and
        // never an accumulated list.
        loadComponentPage(
            currentPage,
            if (currentPage > STATIC_PAGES) Api.service.getZhengShenPageDataMore(pagedModel(currentPage, nodeId, componentId))
            else Api.getZhengShenPageDataMore(nodeId, componentId, currentPage)
        ) { _result.value = it }
    }
}
