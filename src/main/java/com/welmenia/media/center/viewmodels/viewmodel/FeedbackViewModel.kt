/*
 * Sends the current user's id and the given text as a JSON body to the feedback endpoint, and
 * reports the outcome on a Boolean LiveData. On success that is the server's own result; on
 * failure it is false, and the error message is shown as a short toast. The subscription goes to
 * the base view model's addDisposable.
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

class FeedbackViewModel : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean>
        get() = _resultLiveData


    fun addUserFeedback(content: String) {
        addDisposable(
            Api.service.addUserFeedback(
                mapOf(
                    "userId" to UserSaved.userId,
                    "content" to content
                ).toJsonBody()
            ).generateData().subscribe({
                // postValue can be called from any thread, so delivery does not depend on which
                // scheduler generateData uses.
                _resultLiveData.postValue(it)
            }, {
                _resultLiveData.postValue(false)
                ToastUtils.showShort(it.message)
            })
        )
    }
}
