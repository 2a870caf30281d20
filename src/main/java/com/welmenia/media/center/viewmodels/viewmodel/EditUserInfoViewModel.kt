/*
 * Holds the registration form fields that the screen sets and turns them into one account request.
 * nexBtnStatus reports whether a nickname has been entered. dealAccount reads the fields at call
 * time, so they must be filled first; request errors are shown as a toast and end the flow without
 * a value.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class EditUserInfoViewModel : BaseViewModel() {

  /**
   * The default avatar bitmap, loaded from resources when the view model is created.
   */
  var bitmap: Bitmap = ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
  var phone: String = ""
  var password: String = ""
  var avatar: String = ""
  var sex: String = "M"
  var nickName: String = ""

  fun nexBtnStatus(): Flow<Boolean> {
    // Emits once per collection with the nickname at that moment, so collecting again reflects
    // later edits.
    return flow { emit(nickName.isNotEmpty()) }
  }

  fun dealAccount(): Flow<UserInfo> {
    // The same password fills both password and rePassword.
    val paramAccountModel =
        mapOf(
                "phone" to phone,
                "avatar" to avatar,
                "nickName" to nickName,
                "sex" to sex,
                "password" to password,
                "rePassword" to password,
                "authCodeType" to "register",
                "grantType" to "register",
                "tenant" to GlobalConfig.instance.tenant
            )
    // catch toasts the error and swallows it, so a collector sees completion with no UserInfo.
    return ApiLogin.dealAccount(paramAccountModel)
        .generateDataFlow()
        .catch { ToastUtils.showShort(it.message) }
        .onCompletion { }
  }
}
