/*
 * Loads a protocol document and drives the shared loading indicator around the request.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class LoginViewModel : BaseViewModel() {

    /** 协议（1 用户协议，3 隐私政策）；没有时为 null */
    fun getProtocol(type: Int): Flow<ProtocolModel?> = ApiLogin.getProtocol(mapOf("type" to "$type"))
        .generateBaseDataFlow()
        .map { it.data }
        .onStart { loadingLiveData.value = true }
        .onCompletion { loadingLiveData.value = false }
        .catch { toast(it.message) }
}
