/*
 * First step of changing the bound phone: checks the code against the phone already saved for the
 * user, using grant type checkOldPhone. The result is posted as a Boolean, and a failure also
 * shows its message as a short toast.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.api.Api
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.UserSaved

class ChangePhoneViewModel : BaseViewModel() {
  private val _resultLiveData = MutableLiveData<Boolean>()
  val resultLiveData: LiveData<Boolean> = _resultLiveData

  /**
   * Only the code is taken; the phone comes from UserSaved, so a phone must already be saved.
   */
  fun verification(authCode: String) {
    val disposable =
        Api.service
            .setNewNumber(
                mapOf(
                        "phone" to UserSaved.getPhone(),
                        "authCode" to authCode,
                        "grantType" to "checkOldPhone",
                        "userId" to UserSaved.getUserId()
                    )
                    .toJsonBody()
            )
            .generateData()
            .subscribe(
                {
                  // postValue allows the callback to run off the main thread.
                  _resultLiveData.postValue(true)
                },
                {
                  // Any error yields false, so observers need not inspect the cause.
                  _resultLiveData.postValue(false)
                  ToastUtils.showShort(it.message)
                },
                {}
            )
    addDisposable(disposable)
  }
}
