/*
 * Loads the profile page model into one LiveData that the screen observes, by either of two paths:
 * an Rx request whose result is published only when its function list has entries, or a coroutine
 * flow collected in the view model scope. Both paths write the same private holder, so whichever
 * delivers last sets the value. The unread message count is handed back as a flow for the caller
 * to collect.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.CenterModel
import com.welmenia.media.center.model.MessageUnreadCount
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.base.generateDataFlow
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CenterViewModel : BaseViewModel() {

  private val _introLiveData:MutableLiveData<CenterModel> = MutableLiveData()

  val introLiveData:LiveData<CenterModel> = _introLiveData

  fun getMinePageInfo() {
    var disposable: Disposable =
        Api.service
            .getMinePageInfo()
            .generateData()
            .subscribe({
              // An empty personalFunctionList switches to the empty state and leaves any earlier
              // value in place.
              if (it.personalFunctionList.isNotEmpty()) _introLiveData.value = it else showEmpty()
            },
                {
                  showError()
                })
    // The subscription is passed to addDisposable; this method keeps no reference of its own.
    addDisposable(disposable)
  }

  fun getMinePage() {
    viewModelScope.launch {
      // Unlike getMinePageInfo, every emitted model is published, even one with an empty function
      // list.
      Api.getMinePage()
          .generateDataFlow()
          .catch { showError() }
          .collect { _introLiveData.value = it }
    }
  }

  /**
   * Nothing is stored here; the caller collects the flow and handles its errors.
   */
  fun getMessageUnreadCount():Flow<MessageUnreadCount> {
    return Api.service.getMessageUnreadCount().generateDataFlow()
  }


}
