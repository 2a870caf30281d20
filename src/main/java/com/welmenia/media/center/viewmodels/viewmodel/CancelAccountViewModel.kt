/*
 * Sends an account cancellation request built from the saved phone and the given auth code as a
 * JSON body, and reports the outcome on resultLiveData. A success posts true, and a failure posts
 * false and shows the error message as a toast.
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

class CancelAccountViewModel : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> get() = _resultLiveData

    fun cancelAccount(authCode: String) {
        // The phone comes from UserSaved at call time, so only the auth code is supplied by the
        // caller.
        Api.service.cancelAccount(mapOf("phone" to UserSaved.phone, "authCode" to authCode).toJsonBody())
            .generateData()
            .subscribe({
                _resultLiveData.postValue(true)
            }, {
                _resultLiveData.postValue(false)
                ToastUtils.showShort(it.message)
            }, {

            }).let {
                // Registers the subscription with the base class for later disposal.
                addDisposable(it)
            }
    }
}
