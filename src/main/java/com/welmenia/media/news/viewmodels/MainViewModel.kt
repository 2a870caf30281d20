/*
 * Loads newspaper data and publishes it to observers as UI states. getNewspaper starts a coroutine
 * that turns the service call into a flow, then posts each value as success or any upstream
 * failure as an error on a shared flow.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.updateError
import com.welmenia.media.style.extensions.updateSuccess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MainViewModel: BaseViewModel() {

    /**
     * Created with no replay, so a collector that subscribes after a state is emitted never
     * receives that state.
     */
    private val _newsPaperStateFlow: MutableSharedFlow<UiState<NewspaperModel>> = MutableSharedFlow()

    /**
     * 报纸信息
     */
    val newsPaperStateFlow: SharedFlow<UiState<NewspaperModel>> = _newsPaperStateFlow

    /**
     * 获取报纸信息
     */
    fun getNewspaper() {
        // The request is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The catch operator only handles exceptions thrown upstream of it, not exceptions
            // thrown inside the collectLatest block.
            Api.getService().getNewspaper().generateDataFlow()
                .catch { _newsPaperStateFlow.updateError(it) }
                .collectLatest { _newsPaperStateFlow.updateSuccess(it) }
        }
    }

}
