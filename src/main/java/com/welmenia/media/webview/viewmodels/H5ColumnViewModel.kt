/*
 * Fetches the app download address used for the web column's snapshot sharing and publishes it
 * through appDownloadUrl, a read-only view of the private MutableLiveData. getAppDownloadUrl_2
 * runs the request in viewModelScope, so it is cancelled along with the ViewModel. A failure is
 * shown as a toast and leaves the last published value unchanged.
 */
package com.welmenia.media.webview.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.webview.api.Api
import com.welmenia.media.webview.model.AppDownloadModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 网页栏目：截图分享用的应用下载地址
 */
class H5ColumnViewModel : BaseViewModel() {
    private val _appDownloadUrl = MutableLiveData<AppDownloadModel>()
    val appDownloadUrl: LiveData<AppDownloadModel> = _appDownloadUrl

    fun getAppDownloadUrl_2() = viewModelScope.launch {
        Api.service.getAppDownloadUrl().generateDataFlow()
            .catch { toast(it.message) }
            .collectLatest { _appDownloadUrl.value = it }
    }
}
