/*
 * Sends a new password for the saved user and reports success through resultLiveData.
 * updateUserPwd builds a JSON body, calls the API through generateBaseData and registers the
 * subscription with the base view model.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.utils.UserSaved

class UpdatePwdSetNewViewModel:BaseViewModel() {



    private  val _resultLiveData = MutableLiveData<Boolean>()

    val resultLiveData: LiveData<Boolean> = _resultLiveData


    /**
     * 修改密码 api
     */
    fun updateUserPwd(password: String){

        // The same value fills both password and rePassword, so any confirmation check has to
        // happen before this call.
        val params = mapOf(
            "password" to password,
            "rePassword" to password,
            "userId" to UserSaved.userId

        ).toJsonBody()



        val rd = Api.service.updateUserPwd(params)
            .generateBaseData()
            .subscribe({
                if (it.isSuccess){
                    _resultLiveData.postValue(true)

                }else{
                    // False is never posted: observers only ever see true, and every other outcome
                    // shows up only as a toast.
                    toast(it?.msg)
                }


            },{
                toast(it.message)

            } )

        addDisposable(rd)
    }

}
