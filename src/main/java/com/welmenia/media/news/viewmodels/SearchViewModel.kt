/*
 * Runs a paged search for one content type and keyword. The type and keyword are kept in the
 * SavedStateHandle so they survive process recreation, while the page counter lives only in
 * memory. Call setType and setContent before refresh: refresh restarts at page 0, and loadMore
 * continues from the counter. Each success publishes the whole response model with its page index
 * set. Which list decides the empty case depends on the type.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welmenia.media.extensions.error
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SearchByTypeParam
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator

class SearchViewModel(
    val savedStateHandle: SavedStateHandle
) :
    BaseViewModel() {

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_CONTENT = "content"
    }

    /**
     * Zero-based index of the next page to request; it advances only after a page is published and
     * is reset by refresh.
     */
    private var currentPage = 0

    private val _newsLiveData = MutableLiveData<SearchModel>()
    val newsLiveData: LiveData<SearchModel>
        get() = _newsLiveData

    fun setType(type: Int) {
        savedStateHandle[KEY_TYPE] = type
    }

    fun setContent(content: String) {
        savedStateHandle[KEY_CONTENT] = content
    }

    override fun refresh() {
        super.refresh()
        currentPage = 0
        commonSearchByType()
    }

    override fun loadMore() {
        super.loadMore()
        commonSearchByType()
    }

    private fun commonSearchByType() {
        // With nothing stored, the search falls back to type 1 and an empty keyword, so refresh
        // before setType still sends a request.
        val type = savedStateHandle.get<Int>(KEY_TYPE) ?: 1
        val content = savedStateHandle.get<String>(KEY_CONTENT) ?: ""
        val map = PagedCreator.builder().model(SearchByTypeParam(content, type))
            .current(currentPage)
            .build().adapt()
        // The success handler's load-more check tests currentPage + 1 < pages. If it is evaluated
        // before the increment below, page index 1 of 3 pages gives 2 < 3, and loading more stays
        // on.
        addDisposable(
            Api.getService().commonSearchByType(map)
                .generateData()
                .subscribe({ newsData ->
                    loadMoreEnable { currentPage + 1 < newsData.pages }
                    // All branches run the same steps and differ only in which list decides the
                    // first-page empty case. A type with no branch, such as 6, publishes nothing
                    // and leaves currentPage unchanged, so repeated loadMore calls fetch page 0
                    // again.
                    when (type) {
                        1 -> {
                            // Only page 0 with no news shows the empty state; a later empty page
                            // is still published and advances the counter.
                            if (currentPage == 0 && newsData.newsList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                // The page index is stored on the model before observers see it,
                                // for example 0 for the first page after refresh.
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        2 -> {
                            if (currentPage == 0 && newsData.videoList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        3 -> {
                            if (currentPage == 0 && newsData.liveList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        4 -> {
                            if (currentPage == 0 && newsData.questionList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        5 -> {
                            if (currentPage == 0 && newsData.revelationList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        9 -> {
                            if (currentPage == 0 && newsData.advertisementList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        15 -> {
                            if (currentPage == 0 && newsData.subjectList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        20 -> {
                            if (currentPage == 0 && newsData.serviceList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                        22 -> {
                            if (currentPage == 0 && newsData.groupList.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                newsData.setCurrent(currentPage)
                                _newsLiveData.value = newsData
                                currentPage++
                            }
                        }
                    }
                }, {
                    error(it.message)
                    // A failure on a later page skips the error state and leaves currentPage
                    // unchanged, so the next loadMore retries that same page.
                    if (currentPage == 0) {
                        showError()
                        loadMoreEnable { false }
                    }
                    finishRefreshLoadmore()
                }, {
                    // The completion handler also stops the refresh or load-more indicator, so
                    // both ending paths finish it.
                    finishRefreshLoadmore()
                })
        )
    }

}
