/*
 * Loads a paged list of platform records whose filters are kept in the SavedStateHandle. The
 * setters store the search content, type, isMine flag and label id. Both refresh and loadMore go
 * through questionClientPage, which reads those values, requests currentPage and posts each page
 * to result. currentPage is shared state that advances only when the response reports more pages.
 * The setters must run before refresh for their values to reach the request.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.ListParamModel
import com.welmenia.media.platform.model.PlatformListModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ListViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    companion object {

        const val KEY_CONTENT = "content"
        const val KEY_TYPE = "type"
        const val KEY_IS_MINE = "isMine"
        const val KEY_LABELID = "labelId"

    }

    fun setSearchContent(content: String?) {

        savedStateHandle.set(KEY_CONTENT, content)

    }

    fun setType(type: String) {

        savedStateHandle.set(KEY_TYPE, type)

    }

    fun isMine(isMine: Boolean) {

        savedStateHandle.set(KEY_IS_MINE, isMine)

    }

    fun setLabelId(labelId: String?) {

        savedStateHandle.set(KEY_LABELID, labelId)

    }

    override fun refresh() {

        super.refresh()
        // Reset first so a refresh always asks for page 1, even after loadMore calls have advanced
        // currentPage.
        currentPage = 1
        questionClientPage()

    }

    override fun loadMore() {

        super.loadMore()
        // There is no increment here, because the previous response already advanced currentPage
        // when more pages remained.
        questionClientPage()

    }

    private val _liveData = MutableLiveData<PlatformListModel>()
    val result : LiveData<PlatformListModel> = _liveData

    /**
     * The page number for the next request starts at 1 and is changed only by refresh and the
     * collector below.
     */
    private var currentPage = 1

    private fun questionClientPage() {

        viewModelScope.launch {

            // Missing keys become "" and a missing or false isMine becomes 0, so a request can be
            // built before any setter has run.
            val model = ListParamModel(
                savedStateHandle.get<String>(KEY_CONTENT) ?: "",
                savedStateHandle.get<String>(KEY_TYPE) ?: "",
                if (savedStateHandle.get<Boolean>(KEY_IS_MINE) == true) 1 else 0,
                savedStateHandle.get<String>(KEY_LABELID) ?: ""
            )

            // Errors go to questionClientPageError, and finishRefreshLoadmore runs once the flow
            // ends, whether or not an error was caught.
            Api.service
                .questionClientpage(
                    PagedCreator.builder()
                        .model(model)
                        .current(currentPage)
                        .build()
                        .adapt()
                ).generateDataFlow()
                .catch(questionClientPageError(this@ListViewModel))
                .onCompletion { finishRefreshLoadmore() }
                .collectLatest { data ->

                    val records = data.records ?: emptyList()
                    // The page number from the request replaces the one in the response before
                    // currentPage is possibly incremented below.
                    data.current = currentPage
                    // Only an empty first page shows the empty state, while an empty later page is
                    // still posted to result.
                    if (data.current == 1 && records.isEmpty()) {
                        showEmpty()
                    }else {
                        _liveData.value = data
                    }
                    // For example, with pages = 3 and currentPage = 2 the page becomes 3 and
                    // hasMoreCallback is passed, and on page 3 noMoreCallback is passed.
                    if (currentPage < data.pages) {
                        currentPage++
                        loadMoreEnable(hasMoreCallback)
                    } else {
                        loadMoreEnable(noMoreCallback)
                    }

                }

        }

    }

}
