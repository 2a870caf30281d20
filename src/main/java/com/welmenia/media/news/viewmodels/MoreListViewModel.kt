/*
 * Loads a paged list of style components for one saved component model and publishes it through
 * two LiveData streams. setPagedModel must store the model first, because every load reads it back
 * from the SavedStateHandle and does nothing without it. Early pages come from the static layout
 * endpoint and later ones from the news list; both go through dealData.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.ui.transformStyle
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ListPagedModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreListViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val _initializeList = MutableLiveData<List<ComponentStyleModel>>()
    val initializeList: LiveData<List<ComponentStyleModel>> = _initializeList
    private val _loadMoreList = MutableLiveData<List<ComponentStyleModel>>()
    val loadMoreList: LiveData<List<ComponentStyleModel>> = _loadMoreList

    /**
     * Starts at 1 and advances only when dealData gets a non-empty list, so an empty or failed
     * page is asked for again on the next loadMore.
     */
    internal var currentPage = 1

    fun setPagedModel(model: ComponentStyleModel?) {
        savedStateHandle[KEY_PAGED] = model
    }

    override fun refresh() {
        currentPage = 1
        getPageList()
    }

    /**
     * With LIMIT 5, pages 1 to 5 come from the static layout; after the fifth page arrives,
     * currentPage is 6 and loading switches.
     */
    override fun loadMore() {
        // Past the first pages, further data comes from the paged news list
        if (currentPage > LIMIT) {
            getNewsListPaged()
        } else {
            getPageList()
        }
    }

    private fun getPageList() {
        val it = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED) ?: return
        // The error state is shown only when the first page fails, and onCompletion ends the
        // refresh or load-more indicator after success or failure.
        viewModelScope.launch {
            // sourceComponentCode is used when present; missing ids are sent as empty strings.
            Api.getStaticLayoutPaged(it.sourceComponentCode ?: it.componentCode, it.nodeId.orEmpty(), it.nodeComponentId.orEmpty(), currentPage)
                .generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { finishRefreshLoadmore() }
                .collect { dealData(it) }
        }
    }

    internal fun dealData(model: ListPagedModel?) {
        val styleInfo =
            savedStateHandle.get<ComponentStyleModel>(KEY_PAGED) ?: return showEmpty()

        if (model == null) {
            if (currentPage == 1) showEmpty()
            return
        }

        // totalPage is text, so the page number is compared as text: "3" matches only when
        // currentPage is 3.
        loadMoreWithNoMoreData { model.totalPage == currentPage.toString() }

        val dataList = model.dataList ?: emptyList()
        if (dataList.isEmpty()) {
            if (currentPage == 1) showEmpty()
            return
        }

        if (currentPage == 1) {
            _initializeList.value = dataList.transformStyle(styleInfo)
        } else {
            _loadMoreList.value = dataList.transformStyle(styleInfo)
        }
        currentPage ++
    }

    private fun getNewsListPaged() {
        val it = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED) ?: return

        val paged = PagedCreator
            .builder()
            .current(currentPage)
            .model(
                ComponentPaged(
                    it.componentCode,
                    it.nodeComponentId,
                    it.nodeId,
                    it.sortNum,
                    it.propValue.styleList
                )
            ).build().adapt()

        viewModelScope.launch {
            // A failure here only toasts the message and does not show the error state.
            Api.service.getNewsListPaged(paged)
                .generateDataFlow()
                .catch { toast(it.message) }
                .onCompletion { finishRefreshLoadmore() }
                .collect { dealData(it) }
        }
    }

    companion object {
        /**
         * Pages loaded from the static layout before loadMore switches sources.
         */
        private const val LIMIT = 5
        const val KEY_PAGED = "paged"
    }
}
