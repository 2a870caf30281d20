/*
 * Holds the phone-page input and builds the shared request parameters for sending a code, logging
 * in by code and checking an account. The fields are written by the fragments, and timerTicking is
 * set by the countdown callbacks.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 手机号与验证码；authCodeType 为 login（验证码登录）、register（注册）或 forgetPwd（忘记密码）
 */
class PhoneViewModel : BaseViewModel() {
    var phone = ""
    var code = ""
    var timerTicking = false
    var authCodeType = "login"

    /** 获取验证码可用：11 位手机号且不在倒计时中 */
    fun codeStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && !timerTicking) }

    /** 登录（下一步）可用：11 位手机号且已填验证码 */
    fun longinBtnStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && code.isNotEmpty()) }

    fun authCode(): Flow<BaseModel<AuthCodeModel>> = ApiLogin.authCode(params())
        .generateBaseDataFlow().catch { toast(it.message) }

    /**
     * Adds the code and the authCode grant to the common parameters. On duplicate keys, the map on
     * the right of + wins.
     */
    fun login(): Flow<BaseModel<UserInfo>> = ApiLogin.phoneLogin(params() + mapOf("authCode" to code, "grantType" to "authCode"))
        .generateBaseDataFlow().catch { toast(it.message) }

    /** 注册、忘记密码时校验手机号与验证码 */
    fun checkAccount(): Flow<BaseModel<String>> = ApiLogin.checkAccount(params() + mapOf("authCode" to code))
        .generateBaseDataFlow().catch { toast(it.message) }

    /**
     * These values are read at call time, so they reflect the latest fields and the tenant.
     */
    private fun params() = mapOf("phone" to phone, "authCodeType" to authCodeType, "tenant" to GlobalConfig.instance.tenant)
}
