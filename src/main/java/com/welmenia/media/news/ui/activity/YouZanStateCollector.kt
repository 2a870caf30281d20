/*
 * Forwards the view model's state to the activity: only a Success value calls yzLogin, and any
 * other UiState is ignored.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.network.UiState
import com.welmenia.media.news.model.YouZanModel
import kotlinx.coroutines.flow.FlowCollector

internal class YouZanStateCollector(private val activity: YouZanActivity) :
    FlowCollector<UiState<YouZanModel>> {

    override suspend fun emit(value: UiState<YouZanModel>) {
        if (value is UiState.Success) {
            activity.yzLogin()
        }
    }

}
