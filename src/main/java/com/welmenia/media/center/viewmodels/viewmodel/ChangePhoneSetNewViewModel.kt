/*
 * Second step of changing the bound phone: sends the new number with its code, grant type
 * checkNewPhone and the stored user id as a JSON body. The outcome reaches observers as a Boolean
 * LiveData, and a failure also shows its message in a short toast.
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

class ChangePhoneSetNewViewModel : BaseViewModel() {
  private val _resultLiveData = MutableLiveData<Boolean>()
  val resultLiveData: LiveData<Boolean> = _resultLiveData

  /**
   * Both values are sent as given; nothing is checked locally before the request.
   */
  fun verification(phone: String, authCode: String) {
    val disposable =
        Api.service
            .setNewNumber(
                mapOf(
                        "phone" to phone,
                        "authCode" to authCode,
                        "grantType" to "checkNewPhone",
                        "userId" to UserSaved.getUserId()
                    )
                    .toJsonBody()
            )
            .generateData()
            .subscribe(
                {
                  // postValue lets the result be set from whichever thread the subscription calls
                  // back on.
                  _resultLiveData.postValue(true)
                },
                {
                  // Observers get false for any error, whatever its message.
                  _resultLiveData.postValue(false)
                  ToastUtils.showShort(it.message)
                },
                {}
            )
    addDisposable(disposable)
  }
}
