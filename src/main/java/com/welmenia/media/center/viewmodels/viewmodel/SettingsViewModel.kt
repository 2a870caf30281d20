/*
 * Checks for an app upgrade and exposes the result as LiveData for the UI to observe. checkUpdate
 * launches a coroutine in viewModelScope that collects the repository's upgrade flow. It swallows
 * any error without a trace, drops null emissions and posts each remaining model.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.UpgradeModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

class SettingsViewModel:BaseViewModel() {

    private val _checkUpdateLiveData = MutableLiveData<UpgradeModel?>()
    val checkUpdateLiveData: LiveData<UpgradeModel?> = _checkUpdateLiveData

    // 检测更新
    fun checkUpdate() {
        viewModelScope.launch {
            DefaultApiRepository.instance.getAppUpgrade()
                .catch { }
                .filterNotNull()
                .collectLatest {
                    // postValue lets the emission be delivered from whatever thread the flow
                    // collects on.
                    _checkUpdateLiveData.postValue(it)
                }
        }
    }
}
