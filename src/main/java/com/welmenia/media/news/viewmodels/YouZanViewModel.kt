/*
 * Logs the saved user into the shop's account service and exposes the returned model through
 * state. youZanLogin posts the user id, waits for the reply, and moves state from None to Success
 * only when the reply code is 0 and data is present. Any other reply shows its message as a toast
 * and leaves state unchanged.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.scopeNetLife
import com.drake.net.Post
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.UiState
import com.welmenia.media.news.model.YouZanModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class YouZanViewModel : BaseViewModel() {

    /**
     * Starts as None, and this class only ever sets it to Success.
     */
    private val _state = MutableStateFlow<UiState<YouZanModel>>(UiState.None)
    val state: StateFlow<UiState<YouZanModel>> = _state

    fun youZanLogin() {
        scopeNetLife {
            // The shop's account service; runs and tests point it at this machine (system property media.server).
            val result = Post<BaseModel<YouZanModel>>(
                (System.getProperty("media.server") ?: "https://account.youzan.com/") + "api/login/native/open/login-or-register.json"
            ) {
                param("userId", UserSaved.userId)
            }
            val resp = result.await()
            if (resp.code == 0 && resp.data != null) {
                _state.update {
                    UiState.Success(resp.data!!)
                }
            } else {
                toast(resp.msg)
            }
        }.catch { }
    }
}
