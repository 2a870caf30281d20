/*
 * Holds the phone and password from the account login page and exposes cold flows for the button
 * state and the login request. Each flow reads the fields only when it is collected, so the page
 * must set them first.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AccountViewModel : BaseViewModel() {
    var phone = ""
    var password = ""

    /** 登录按钮可用：11 位手机号且已填密码 */
    fun loginBtnStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && password.isNotEmpty()) }

    fun login(): Flow<BaseModel<UserInfo>> = flow {
        emit(ApiLogin.accountLogin(mapOf(
            "account" to phone,
            "password" to password,
            "grantType" to "password",
            "tenant" to GlobalConfig.instance.tenant
        )))
    }.generateBaseDataFlow().catch { toast(it.message) }
}
