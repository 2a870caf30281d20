/*
 * Loads the accounts of one type, sending the type id as typeId in a JSON body. The outcome goes
 * to MediaViewModel._mediaListFlow as a success or error state.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

/**
 * Holds the type id and the view model for one load. invoke must run in a coroutine, as it does
 * when called from getMediaListChildWithType.
 */
internal class MediaViewModelGetMediaListChildWithType(private val id: String, private val viewModel: MediaViewModel) {

    /**
     * Every completion path, success, error or cancel, ends the refresh/load-more state via
     * onCompletion, after catch has emitted any error.
     */
    suspend operator fun invoke()
        = Api.service.getMediaListChildWithType(mapOf("typeId" to id).toJsonBody()).generateDataFlow()
            .catch { it.printStackTrace(); viewModel._mediaListFlow.updateError(it) }
            .onCompletion { viewModel.finishRefreshLoadmore() }
            .collectLatest { viewModel._mediaListFlow.updateSuccess(it) }
}
