/*
 * Pages through the user's collected items of one type. refresh resets to page 1, while loadMore
 * asks for whatever currentPage holds. Each page is published with its page number copied in, and
 * currentPage then advances, so requests must not overlap. Errors and empty results change the
 * screen state only on page 1.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class CollectListViewModel(val savedStateHandle: SavedStateHandle) : BaseViewModel() {
  /**
   * The next page to request; it is incremented after each emitted page.
   */
  private var currentPage: Int = 1
  /**
   * Read each time a request is built, so set it before calling refresh.
   */
  var type: Int = 1

  private val _recordLiveData: MutableLiveData<RecordModel> = MutableLiveData()
  val recordLiveData: LiveData<RecordModel>
    get() = _recordLiveData

  override fun refresh() {
    currentPage = 1
    getHistoryList()
  }

  override fun loadMore() {
    getHistoryList()
  }
  private fun getHistoryList() {
    val adapt =
        PagedCreator.builder()
            .model(ParamHistoryModel(type = type, userId = UserSaved.getUserId()))
            .current(currentPage)
            .build()
            .adapt()
    val disposable = Api.service.getUserCollectPage(adapt).generateData()
      .subscribeBy(
        onError = {
          finishRefreshLoadmore()
          if (currentPage == 1) {
            // A failed later page keeps the list already shown and only stops the loading
            // indicator.
            showError()
          }
        },
        onComplete = {
          finishRefreshLoadmore()
        }
        ,
        onNext = {
          if (currentPage == 1 && (it?.dataList.isNullOrEmpty())) {
            // An empty page 1 shows the empty state; empty later pages still go to the else
            // branch.
            showEmpty()
          } else {
            // Checked before the increment. With totalPage 3, loading page 3 gives 3 >= 3, so
            // there is no more data, and currentPage then becomes 4.
            loadMoreWithNoMoreData { currentPage >= it.totalPage.toInt() }
            // copy attaches the requested page number to the data and leaves the rest as returned.
            _recordLiveData.value = it.copy(currentPage = currentPage)
          }
          currentPage++
        }
      )
    addDisposable(disposable)
  }

  /**
   * Uses the argument type, not the field; the returned Observable is not added to the
   * disposables, so the caller manages its subscription.
   */
  fun deleteCollection(type: Int): Observable<Boolean> {
    var paramCollectionModel = ParamCollectionModel(type, userId = UserSaved.getUserId())
    return Api.service.deleteCollection(paramCollectionModel).generateData()
  }
}
