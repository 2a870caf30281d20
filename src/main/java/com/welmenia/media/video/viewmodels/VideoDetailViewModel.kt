/*
 * Loads one video's detail into result.
 */
package com.welmenia.media.video.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.launch

/** 视频详情与其互动数据 */
class VideoDetailViewModel : BaseViewModel() {
    /**
     * Internal visibility lets other code in the module post the detail; outside code reads
     * result.
     */
    internal val _liveData = MutableLiveData<VideoDetailModel>()
    val result: LiveData<VideoDetailModel> = _liveData

    fun getVideoDetail(jumpId: String?) {
        // A null or empty jumpId switches to the empty state without any request.
        if (jumpId.isNullOrEmpty()) return showEmpty()
        // fetchVideoDetail runs in viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch { fetchVideoDetail(jumpId) }
    }
}
