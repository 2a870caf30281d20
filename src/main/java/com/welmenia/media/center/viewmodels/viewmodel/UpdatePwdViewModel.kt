/*
 * Verifies an SMS code before a password change and reports the outcome as a Boolean. verification
 * sends the saved phone and user id with grantType updatePwd. It then posts true for each
 * successful result, or posts false and shows a toast on error.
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

class UpdatePwdViewModel:BaseViewModel() {
    private  val _resultLiveData = MutableLiveData<Boolean>()

    val resultLiveData: LiveData<Boolean> = _resultLiveData




    /**
     * 修改密码前的验证码校验 api
     */
    fun verification(authCode: String){

        val params = mapOf(
            "phone" to UserSaved.phone,
            "authCode" to authCode,
            "grantType" to "updatePwd",
            "userId" to UserSaved.userId

        ).toJsonBody()



        // The code check goes through setNewNumber, and grantType updatePwd marks the purpose of
        // this request.
        val rd = Api.service.setNewNumber(params)
            .generateData()
            .subscribe({

                _resultLiveData.postValue(true)

            },{
                _resultLiveData.postValue(false)
                ToastUtils.showShort(it.message)
            },{
            })

        addDisposable(rd)
    }

}
