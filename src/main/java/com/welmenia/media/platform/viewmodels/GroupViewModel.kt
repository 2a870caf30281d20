/*
 * Holds the institution types from the news API and the institutions of one type. getTypes fills
 * types directly. getGroups delegates to loadGroups, and groups holds entries in the
 * pinyin-wrapped form that groupsCollector produces.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api as NewsApi
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.pinyin.CNPinyin
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** 受理机构的类型，及一个类型下的机构 */
class GroupViewModel : BaseViewModel() {
    val types = MutableLiveData<List<MediaParentModel>>()
    val groups = MutableLiveData<List<CNPinyin<GroupMediaId>>>()

    fun getTypes() {
        viewModelScope.launch {
            // On failure it calls showError and leaves types at its previous value.
            NewsApi.service.getMediaListParent().generateDataFlow()
                .catch { showError() }
                .collectLatest { types.value = it }
        }
    }

    fun getGroups(typeId: String?) {
        // Each call starts a new coroutine; an earlier request still running is not cancelled
        // here.
        viewModelScope.launch { loadGroups(typeId) }
    }
}
