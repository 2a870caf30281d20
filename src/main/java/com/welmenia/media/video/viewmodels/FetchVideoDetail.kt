/*
 * Loads a video's detail and its interaction status for the given id, one request after the other,
 * then publishes the detail with that status merged in, or shows the error state.
 */
package com.welmenia.media.video.viewmodels

import com.welmenia.media.extensions.longToast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel

/**
 * 获取视频详情
 */
suspend fun VideoDetailViewModel.fetchVideoDetail(videoId: String) {
    try {
        val videoAsync = Api.getDetailVideoUrlAsync(videoId).await()
        val interActionAsync = DefaultApiRepository.getInstance().getInteractionStatusAsync(videoId).await()

        if (videoAsync.isSuccess && videoAsync.data != null) {
            // copy keeps every other field of the detail and sets interactiveModel to the second
            // call's data, which may be null.
            _liveData.value = videoAsync.data?.copy(
                    interactiveModel = interActionAsync.data
            )
        } else {
            showError()
        }
    } catch (e: Exception) {
        longToast(e.message)
        showError()
    }

}
