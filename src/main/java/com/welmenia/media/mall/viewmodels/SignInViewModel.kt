/*
 * Signs the user in as soon as the view model initializes, then loads the user's sign-in record.
 * signIn publishes its string reply to signInLiveData. It calls getMySignInData whether or not it
 * succeeded, so the record is requested in both cases.
 */
package com.welmenia.media.mall.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.SignBean
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.UserSaved

/**
 * 签到
 */
class SignInViewModel : BaseViewModel() {

    private val _signInLiveData = MutableLiveData<String>()

    val signInLiveData: LiveData<String> = _signInLiveData

    private val _signInData = MutableLiveData<SignBean>()
    val signInData: LiveData<SignBean> = _signInData

    override fun initialize() {
        signIn()
    }

    @SuppressLint("CheckResult")
    private fun signIn() {
        val map = mapOf("dataSource" to 1, "userId" to UserSaved.userId)
            Api.service.signIn(map.toJsonBody())
                .generateData()
                .subscribe(
                    {
                                        _signInLiveData.value = it
                                getMySignInData()

                    }, {
                        // A failed sign-in shows the error state, yet the record below is still
                        // fetched and may fill the page.
                        showError()
                        getMySignInData()
                    }, {
                        // Runs only when sign-in succeeds; after an error the indicator is closed
                        // only by the record request's completion.
                        finishRefreshLoadmore()
                    }
                ).addDisposable()
    }


    @SuppressLint("CheckResult")
    private fun getMySignInData() {
        Api.service.getMySignInData()
            .generateData()
            .subscribe(
                {
                    _signInData.value = it
                }, {
                    // A failure here shows the error state even if the sign-in itself succeeded.
                    showError()
                }, {
                    finishRefreshLoadmore()
                }
            ).addDisposable()
    }

}
