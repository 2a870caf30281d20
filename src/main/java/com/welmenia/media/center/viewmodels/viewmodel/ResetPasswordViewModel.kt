/*
 * Holds the reset-password form and runs a two-step request. The first call checks the new
 * passwords, and each of its results starts the account call that also sends the phone.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow

class ResetPasswordViewModel : BaseViewModel() {

    var phone = ""
    var newFirstPw = ""
    var newSecondPw = ""

    /**
     * Only checks that both fields are filled, not that they match.
     */
    fun longinBtnStatus(): Flow<Boolean> = flow {
        emit(newFirstPw.isNotEmpty() && newSecondPw.isNotEmpty())
    }

    /**
     * Both catch blocks swallow errors, so a failure just ends the flow without emitting.
     */
    fun checkPassword(): Flow<BaseModel<UserInfo>> = ApiLogin.checkPassword(mapOf(
        "password" to newFirstPw,
        "rePassword" to newSecondPw,
        "authCodeType" to "forgetPwd",
        "grantType" to "forgetPwd",
        "tenant" to GlobalConfig.instance.tenant
    )).flatMapMerge {
        ApiLogin.dealAccount(mapOf(
            "phone" to phone,
            "password" to newFirstPw,
            "rePassword" to newSecondPw,
            "authCodeType" to "forgetPwd",
            "grantType" to "forgetPwd",
            "tenant" to GlobalConfig.instance.tenant
        )).generateBaseDataFlow().catch { }
    }.generateBaseDataFlow().catch { }

}
