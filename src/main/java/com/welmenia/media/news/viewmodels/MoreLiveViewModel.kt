/*
 * Pages through live entries related to the one whose liveId sits in saved state, posting each
 * fetched result to observers. refresh restarts the page counter at 1, while loadMore continues
 * from it. Both go through one request routine that builds paged parameters, runs the API call as
 * a flow and reports success or failure to the base class, calling finishRefreshLoadmore when the
 * flow ends either way.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.news.model.RequestMoreLiveModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreLiveViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val _recordLiveData = MutableLiveData<MoreLiveModel>()
    val recordLiveData: LiveData<MoreLiveModel> = _recordLiveData

    /**
     * The next page to request; it advances only after a page with a non-null result arrives.
     */
    private var current = 1

    override fun refresh() {
        super.refresh()
        current = 1
        moreRelatedLives()
    }

    override fun loadMore() {
        super.loadMore()
        moreRelatedLives()
    }

    private fun moreRelatedLives() {
        this.viewModelScope.launch {
            val liveId: String? = savedStateHandle["liveId"]
            val groupId: String? = savedStateHandle["groupId"]
            // A null or empty liveId is treated alike, and no request is made.
            if (liveId.orEmpty().isEmpty()) {
                showError()
            } else {
                val map = PagedCreator.builder()
                    .current(current)
                    .model(RequestMoreLiveModel(liveId.orEmpty(), groupId.orEmpty()))
                    .build().adapt()
                Api.service.moreRelatedLives(map)
                    .generateDataFlow()
                    .catch { loadFailure() }
                    .onCompletion { finishRefreshLoadmore() }
                    .collectLatest {
                        // A response with a null result counts as a failure and leaves the page
                        // counter unchanged.
                        it.result?.apply {
                            loadSuccess()
                            this@MoreLiveViewModel.current++
                            _recordLiveData.postValue(it.result)
                        } ?: loadFailure()
                    }
            }
        }
    }
}
