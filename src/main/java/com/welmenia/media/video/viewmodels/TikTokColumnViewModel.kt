/*
 * Loads pages of a short-video column and publishes each as a TikTokPage, with a separate flag
 * that is true while a request runs. The shared load function runs any page request in
 * viewModelScope. It tags the result with the state it was asked for, and publishes the same way
 * on success and failure.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.video.TikTokPage
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 短视频栏目：首页，或 id（已显示的最后一条）之后的一页；失败时是一页空列表
 */
class TikTokColumnViewModel : ViewModel() {
    private val pageLiveData = MutableLiveData<TikTokPage>()
    /**
     * True from the start of a request until it completes or fails.
     */
    private val loadStateLiveData = MutableLiveData<Boolean>()

    fun getPageLiveData(): LiveData<TikTokPage> = pageLiveData

    fun getLoadStateLiveData(): LiveData<Boolean> = loadStateLiveData

    /**
     * A null id asks for the first page. Passing the last shown video's id asks for the page after
     * it.
     */
    fun getPageData(state: TikTokState, id: String? = null) =
        load(state, pageLiveData, loadStateLiveData) { Api.getVideoPage(id) }
}

/** 加载一页视频，加载中 loadState 为 true */
internal fun ViewModel.load(
    state: TikTokState,
    page: MutableLiveData<TikTokPage>,
    loadState: MutableLiveData<Boolean>,
    request: () -> Flow<BaseModel<List<VideoDetailModel>>>
) {
    viewModelScope.launch {
        // generateDataFlow turns the BaseModel flow into a flow of video lists, the same type the
        // empty-list fallback below emits.
        request().generateDataFlow()
            .onStart { loadState.value = true }
            .onCompletion { loadState.value = false }
            .catch {
                // On failure the message is toasted and an empty list is emitted, so observers
                // still receive a page for this state. loadState is already false by then, because
                // onCompletion sits upstream of catch.
                toast(it.message)
                emit(emptyList())
            }
            .collect { page.value = TikTokPage(state, it) }
    }
}
