/*
 * Pages through the messages for a push id read from the saved-state key intent_data, and
 * publishes each non-empty page through LiveData. refresh resets to page 1 and loadMore requests
 * the current page; both first call the base implementations. If there is no push id, no request
 * is made and the error state is shown. The counter advances only while pages remain, so loading
 * again at the last page requests that page again.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MessageIdModel
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator

class MessageCenterViewModel(val handle: SavedStateHandle) : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<MessageModel>()
    val resultLiveData: LiveData<MessageModel>
        get() = _resultLiveData

    private var currentPage = 1

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getMessageList()
    }

    override fun loadMore() {
        super.loadMore()
        getMessageList()
    }


    private fun getMessageList() {
        val pushId = handle.get<String>("intent_data")
        if (!pushId.isNullOrEmpty()) {
            addDisposable(
                Api.service.getMessageList(
                    PagedCreator.builder().model(MessageIdModel(pushId))
                        .current(currentPage).build().adapt()
                ).generateData().subscribe({
                    // Load-more stays enabled only while the current page is below the reported
                    // page count. For example, page 2 of 3 allows it, while page 3 of 3 does not.
                    loadMoreEnable { currentPage < it.pages }
                    if (currentPage == 1 && it.records.isNullOrEmpty()) {
                        showEmpty()
                    }else{
                        _resultLiveData.postValue(it)
                    }
                    if (currentPage < it.pages) {
                        currentPage++
                    }
                }, {
                    if (currentPage == 1) {
                        showError()
                    }
                    finishRefreshLoadmore()
                }, {
                    finishRefreshLoadmore()
                })
            )

        } else {
            showError()
        }
    }
}
