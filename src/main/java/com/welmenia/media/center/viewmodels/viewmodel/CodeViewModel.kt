/*
 * Fetches the invite code and publishes it only when it carries at least one url. Null or empty
 * urls show the empty state instead, and a failed request shows the error state.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData

class CodeViewModel : BaseViewModel() {

  private val _codeLiveData: MutableLiveData<InviteCodeModel> = MutableLiveData()
  val codeLiveData: LiveData<InviteCodeModel> = _codeLiveData

  fun getInviteCode() {
    val disposable =
        Api.service
            .getInviteCode()
            .generateData()
            .subscribe(
                {
                  val urls = it.urls

                  // isNullOrEmpty covers both a missing list and one with no entries.
                  if (urls.isNullOrEmpty()) {
                    showEmpty()
                  } else {
                    _codeLiveData.value = it
                  }
                },
                { showError() }
            )
    addDisposable(disposable)
  }
}
