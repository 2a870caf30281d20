/*
 * Pages through a keyword search across all content types, using a page counter that initialize,
 * refresh and loadMore drive. setContent must run before the first load, or an empty keyword is
 * sent. Each successful page is published whole, tagged with its page index, and the counter
 * advances only after publishing.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.extensions.error
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.model.SearchByKeyword
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator

class SearchAllViewModel : BaseViewModel() {

    private var currentPage = 0

    private var mKeyword: String? = null

    private val _newsLiveData = MutableLiveData<SearchAllModel>()
    val newsLiveData: LiveData<SearchAllModel>
        get() = _newsLiveData

    fun setContent(content: String) {
        this.mKeyword = content
    }

    override fun initialize() {
        currentPage = 0
        getSearchAll()
    }

    override fun refresh() {
        currentPage = 0
        getSearchAll()
    }

    override fun loadMore() {
        getSearchAll()
    }

    private fun getSearchAll() {
        val map = PagedCreator.builder().model(SearchByKeyword(mKeyword.orEmpty()))
            .current(currentPage)
            .build().adapt()
        addDisposable(
            Api.getService().getSearchAll(map)
                .generateData()
                .subscribe({
                    // This lambda reads currentPage, which the lines below may increment, so its
                    // answer depends on when loadMoreEnable evaluates it.
                    loadMoreEnable {
                        currentPage < it.pages
                    }
                    val list =
                        it.list?.filter { data -> data.type in setOf(1, 2, 3, 4, 5, 9, 15, 20, 22, 30) }
                    // Only the first page can trigger the empty state; an empty later page is
                    // still published and advances the counter.
                    if (currentPage == 0 && list.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        _newsLiveData.value = it.copy(list, currentPage)
                        currentPage++
                    }
                }, {
                    error(it.message)
                    // A failure after the first page leaves currentPage unchanged, so the next
                    // loadMore requests that same page again.
                    if (currentPage == 0) {
                        showError()
                        loadMoreEnable { false }
                    }
                    finishRefreshLoadmore()
                }, {
                    finishRefreshLoadmore()
                })
        )
    }
}
