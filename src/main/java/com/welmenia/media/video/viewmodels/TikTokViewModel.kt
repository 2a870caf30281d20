/*
 * Pages through the videos of the component an opened video belongs to, using the shared load
 * function. It exposes read-only page and loading LiveData backed by private mutable ones.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmenia.media.video.TikTokPage
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.api.Api

/**
 * 列表里点开的视频及其所在组件的其余视频：首页从 jumpId 这条起，下一页在 jumpId 之后
 */
class TikTokViewModel : ViewModel() {
    private val _pageLiveData = MutableLiveData<TikTokPage>()
    val pageLiveData: LiveData<TikTokPage> = _pageLiveData
    private val _loadStateLiveData = MutableLiveData<Boolean>()
    val loadStateLiveData: LiveData<Boolean> = _loadStateLiveData

    fun getPageData(state: TikTokState, nodeComponentContentId: String?, jumpId: String?) =
        load(state, _pageLiveData, _loadStateLiveData) {
            // first is true only for INIT. For example, INIT with jumpId "A" gets a page starting
            // at A, and LOADMORE with "A" gets the page after it.
            Api.getComponentVideoPage(nodeComponentContentId, jumpId, state == TikTokState.INIT)
        }
}
