/*
 * Loads the programme list for one content id and exposes it as LiveData. When there is nothing to
 * show, it switches the base view state to error or empty instead. Each call starts its own
 * coroutine in viewModelScope, so overlapping calls are not cancelled and whichever result arrives
 * last is the value observers see.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProgramViewModel : BaseViewModel() {

    private val _programLiveData = MutableLiveData<List<LookBackModel>>()
    val programLiveData: LiveData<List<LookBackModel>>
        get() = _programLiveData

    fun getLiveProgrammeList(channelId: String?) {
        viewModelScope.launch {
            // A null or empty id shows the error state and sends no request at all.
            if (channelId.isNullOrEmpty()) {
                showError()
            } else {
                // The channel id goes into the JSON body under the key contentId.
                Api.getService().getLiveProgrammeList(mapOf("contentId" to channelId).toJsonBody())
                    .generateDataFlow()
                    .catch {
                        error("$it")
                        showError()
                    }
                    .collectLatest {
                        if (it.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            // Only a non-empty result is published; on the empty or error paths
                            // the previous value is left in place.
                            _programLiveData.value = it.takeCompat(5)
                        }
                    }
            }
        }
    }
}
