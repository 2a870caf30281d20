/*
 * Fetches the hot search terms each time getHot is called and publishes them to LiveData.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchMainViewModel : BaseViewModel() {

    private val _hotLiveData = MutableLiveData<List<String>>()
    val hotLiveData: LiveData<List<String>>
        get() = _hotLiveData

    fun getHot() {
        viewModelScope.launch {
            Api.getService().searchHot().generateDataFlow()
                .catch { error(it.message) }
                .collectLatest {
                    // Each emission replaces the whole list rather than adding to it.
                    _hotLiveData.value = it.takeCompat(6)
                }
        }
    }
}
