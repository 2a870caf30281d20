/*
 * Loads the media account types and, for a chosen type, its accounts. Type results are collected
 * directly. Account results travel through _mediaListFlow, which
 * MediaViewModelGetMediaListChildWithType fills. The collector started in init then turns each
 * result into childData or the empty or error state.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 融媒号：类型列表（parentData）与所选类型下的号（childData）
 */
class MediaViewModel : BaseViewModel() {
    private val _parentData = MutableLiveData<List<MediaParentModel>>()
    val parentData: LiveData<List<MediaParentModel>> = _parentData
    private val _childData = MutableLiveData<List<MediaChildModel>>()
    val childData: LiveData<List<MediaChildModel>> = _childData

    /** 某类型下的号的加载结果 */
    internal val _mediaListFlow = MutableSharedFlow<UiState<MutableList<MediaChildModel>>>()

    /**
     * The collector lives as long as viewModelScope. The shared flow keeps no replay, so only
     * states emitted while it is subscribed reach the page.
     */
    init {
        viewModelScope.launch {
            _mediaListFlow.collect {
                when (it) {
                    is UiState.Success -> if (it.model.isEmpty()) showEmpty() else _childData.value = it.model
                    is UiState.Error -> {
                        // An error shows the error page and toasts the cause's message. An empty
                        // success leaves childData holding its previous list.
                        showError()
                        toast(it.cause.message)
                    }
                }
            }
        }
    }

    fun getMediaListParent() = viewModelScope.launch {
        // The completion handler ends refresh and load-more whether the flow succeeded, failed or
        // was cancelled. An empty list shows the empty state instead of updating parentData.
        Api.service.getMediaListParent().generateDataFlow()
            .catch {
                showError()
                toast(it.message)
            }
            .onCompletion<List<MediaParentModel>>(MediaViewModelGetMediaListParent(this@MediaViewModel)::invoke)
            .collectLatest { if (it.isEmpty()) showEmpty() else _parentData.value = it }
    }

    fun getMediaListChildWithType(id: String) = viewModelScope.launch {
        MediaViewModelGetMediaListChildWithType(id, this@MediaViewModel)()
    }
}
