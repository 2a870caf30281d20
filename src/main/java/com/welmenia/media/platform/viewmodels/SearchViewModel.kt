/*
 * Looks up institutions by name. Each getGroups call launches getGroupsRequest in viewModelScope,
 * and groups is the list observers read.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

/** 按名称查找可受理问政的机构 */
class SearchViewModel : BaseViewModel() {
    val groups = MutableLiveData<List<GroupMediaId>>()

    fun getGroups(institutionName: String) {
        viewModelScope.launch { getGroupsRequest(institutionName) }
    }
}
