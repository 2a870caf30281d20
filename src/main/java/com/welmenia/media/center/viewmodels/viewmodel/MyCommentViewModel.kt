/*
 * Pages through the user's comments and deletes them, with the filter chosen by the Int stored
 * under "intent_data" in the saved state. refresh resets the page to 1, while loadMore reuses
 * currentPage, which the previous successful load advanced. Each page goes to resultLiveData, and
 * an empty first page shows the empty state instead.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator

class MyCommentViewModel(val handle: SavedStateHandle) : BaseViewModel() {

    private val _resultLiveData = MutableLiveData<MyCommentModel>()
    val resultLiveData: LiveData<MyCommentModel> = _resultLiveData

    private val _deleteLiveData = MutableLiveData<Boolean>()
    val deleteLiveData: LiveData<Boolean> = _deleteLiveData

    private var currentPage = 1

    override fun refresh() {
        super.refresh()
        // Reset before fetching so the request asks for the first page.
        currentPage = 1
        getMyCommentList()
    }

    override fun loadMore() {
        super.loadMore()
        getMyCommentList()
    }

    private fun getMyCommentList() {

        // For example, type 3 sends display "" and status "3".
        val type = handle.get<Int>("intent_data")

        // type 6 asks for displayed comments; types 5 and 6 send no status filter
        val map = PagedCreator.builder()
            .model(mapOf(
                "display" to if (type == 6) "1" else "",
                "status" to if (type != 5 && type != 6) type.toString() else ""))
            .current(currentPage)
            .build()
            .adapt()

        val disposable = Api.service.getMyCommentList(map).generateData()
            .subscribe(
                { model ->
                    loadMoreEnable { currentPage < model.pages }
                    // Only the first page can trigger the empty state; a later page is posted even
                    // if it has no records.
                    if (currentPage == 1) {
                        if (model.records.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            _resultLiveData.postValue(model)
                        }
                    } else {
                        _resultLiveData.postValue(model)
                    }
                    // With pages = 3, loading page 1 moves to 2 and page 3 leaves it at 3.
                    // loadMoreEnable has already turned off further loading by then.
                    if (currentPage < model.pages) currentPage++
                },
                {
                    // A failed later page keeps the list already shown and only stops the
                    // refresh/load-more indicators.
                    if (currentPage == 1) {
                        showError()
                    }
                    finishRefreshLoadmore()
                },
                {
                    finishRefreshLoadmore()
                }
            )
        addDisposable(disposable)
    }


    /**
     * Posts true on success, or shows the error and posts false; flag and ids are sent unchanged.
     */
    fun deleteMyComment(flag: Int, ids: List<String>) {
        val disposable = Api.service.deleteMyComment(mapOf(
                "flag" to flag,
                "ids" to ids
        ).toJsonBody()).generateData()
            .subscribe(
                {
                    _deleteLiveData.postValue(true)
                },
                {
                    ToastUtils.showShort(it.message)
                    _deleteLiveData.postValue(false)
                }
            )
        addDisposable(disposable)
    }
}
