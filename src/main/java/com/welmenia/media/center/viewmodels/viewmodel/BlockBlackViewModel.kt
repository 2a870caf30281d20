/*
 * Fetches a paged relation list for the saved user, filtered by the "type" string held in the
 * SavedStateHandle, and posts each page to recordLiveData. refresh resets the page counter and
 * fetches, and loadMore fetches with the current counter after the base class handles its own
 * refresh or load-more step. The counter advances only while it is below the reported page count,
 * and loadMoreEnable is told whether more pages remain. Each Rx subscription is registered through
 * addDisposable.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.BlockIdModel
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import io.reactivex.rxkotlin.subscribeBy

class BlockBlackViewModel(val handle: SavedStateHandle) : BaseViewModel() {
    private val _recordLiveData = MutableLiveData<BlockModel>()
    val recordLiveData: LiveData<BlockModel> = _recordLiveData
    /**
     * Page to request next, starting at 1 and reset by refresh.
     */
    private var currentPage = 1

    /**
     * Read from the handle on every access rather than cached.
     */
    private val type: String?
        get() =handle.get<String>("type")

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getUserRelationList()
    }

    override fun loadMore() {
        super.loadMore()
        getUserRelationList()
    }


    private fun getUserRelationList() {
        // A missing or empty type skips the request entirely and shows the error state.
        if (!type.isNullOrEmpty()) {
            val userId = UserSaved.userId
            val blockIdModel =
                BlockIdModel(type!!, userId)
            val query = PagedCreator.builder()
                .model(blockIdModel)
                .current(currentPage)
                .build().adapt()
            Api.service.getUserRelationList(query)
                .generateData()
                .subscribeBy(
                    onError = {
                        if (currentPage == 1) {
                            // The error state is shown only for a failed first page. Later
                            // failures just end the refresh and load-more indicators.
                            showError()
                        }
                        finishRefreshLoadmore()
                    },
                    onComplete = {
                        finishRefreshLoadmore()
                    },
                    onNext = { result ->
                        loadMoreEnable { result.pages > currentPage }
                        if (currentPage == 1) {
                            // An empty first page shows the empty state instead of posting, while
                            // later pages are posted even when empty.
                            if (result.records.isNullOrEmpty()) {
                                showEmpty()
                            } else {
                                _recordLiveData.postValue(result)
                            }
                        } else {
                            _recordLiveData.postValue(result)
                        }
                        if (currentPage < result.pages) {
                            // With pages 3, the counter goes from 2 to 3 after page 2 and then
                            // stays at 3, so a further request repeats page 3.
                            currentPage++
                        }
                    })
                .let {
                    // Hands the subscription to the base class so it can be disposed with the view
                    // model.
                    addDisposable(it)
                }
        } else {
            showError()
        }

    }
}
