/*
 * Loads a subject's topic content one page at a time and publishes each page to observers through
 * result. refresh resets the page counter and reloads from the static subject URL, while loadMore
 * chooses between that URL and the paged API. Both loaders share currentPage, advance it after
 * each delivered page, and set the base view model's empty, error and no-more-data states. Without
 * a subjectId, no request is made.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SubjectIdModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.utils.combineSubjectContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel() {
    /**
     * The next page number to fetch, shared by both loaders and reset to 1 only by refresh.
     */
    private var currentPage = 1
    private val _liveData = MutableLiveData<TopicPageModel>()
    val result: LiveData<TopicPageModel> = _liveData

    var subjectId: String? = null

    override fun refresh() {
        currentPage = 1
        getStaticTopicPageList()
    }

    // The first pages come from the static subject content, later pages from the API
    override fun loadMore() {
        // Once five pages have been delivered, currentPage is 6, so page 6 and later come from the
        // API.
        if (currentPage > 5) {
            getTopicPageList()
        } else {
            getStaticTopicPageList()
        }
    }

    private fun getTopicPageList() {
        viewModelScope.launch {
            if (!subjectId.isNullOrEmpty()) {
                // Builds the API's paging request from the current page number and the subject id.
                val map = PagedCreator
                    .builder()
                    .current(currentPage)
                    .model(SubjectIdModel(subjectId!!))
                    .build()
                    .adapt()
                Api.service.getTopicPageList(map)
                    .generateDataFlow()
                    .catch { showError() }
                    .onCompletion { finishRefreshLoadmore() }
                    .collectLatest {
                        // If the response has no page count, it is treated as 1, so the first page
                        // also ends paging.
                        val pages = it.contentPageList?.pages ?: 1
                        showEmpty { currentPage == 1 && it.contentPageList?.records.isNullOrEmpty() }
                        // With pages = 3, fetching page 3 signals that there is no more data
                        // before the counter moves to 4.
                        loadMoreWithNoMoreData { currentPage >= pages }
                        currentPage += 1

                        _liveData.value = it
                    }
            } else {
                showEmpty()
            }
        }
    }

    private fun getStaticTopicPageList() {
        viewModelScope.launch {
            if (!subjectId.isNullOrEmpty()) {
                Api.getDetailSubjectUrl(subjectId!!, currentPage)
                    .generateDataFlow()
                    .catch { showError() }
                    .combineSubjectContentStatistics()
                    .onCompletion { finishRefreshLoadmore() }
                    .collectLatest {
                        val pages = it.contentPageList?.pages ?: 1
                        showEmpty { currentPage == 1 && it.contentPageList?.records.isNullOrEmpty() }
                        loadMoreWithNoMoreData { currentPage >= pages }
                        currentPage += 1

                        _liveData.value = it
                    }
            } else {
                showEmpty()
            }
        }
    }
}
