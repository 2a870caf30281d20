/*
 * Loads a static layout for the id in jumpId and publishes it as UI state. Callers set jumpId and
 * then call initialize, which starts the request in viewModelScope. A missing or empty id, or a
 * first component whose children all have empty data lists, gives the empty state. A failed flow
 * gives the error state, and otherwise the first component becomes the success value.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseUiStateViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TvViewModel : BaseUiStateViewModel<ComponentStyleModel>() {

    /**
     * Must be set before initialize, because the coroutine reads it once when it starts.
     */
    var jumpId: String? = null

    fun initialize() {
        getStaticLayout()
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            val id = jumpId
            if (!id.isNullOrEmpty()) {
                Api.getStaticLayout(id).generateDataFlow()
                    .catch { updateStateError(it) { true } }
                    .collectLatest {
                        // Show the first component only if at least one of its children has data
                        if (!it.getOrNull(0)?.propValue?.children?.map { it.dataList.isNotEmpty() }
                                .isNullOrEmpty() && it.getOrNull(0)?.propValue?.children?.map { it.dataList.isNotEmpty() }!!
                                .any { it }
                        ) {
                            updateStateSuccess {
                                // Only element 0 is published, and any later components in the
                                // list are dropped.
                                it[0]
                            }
                        } else {
                            updateStateEmpty { true }
                        }
                    }
            } else {
                updateStateEmpty { true }
            }
        }
    }
}
