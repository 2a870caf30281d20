/*
 * Exposes the topics for one content type. Each getMicroPlatformTopic call launches a separate
 * request in viewModelScope, so rapid calls run side by side.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.model.TopicModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.launch

/** 某类内容（2 问政，3 报料）可选的话题，按标题查找 */
class TopicViewModel : BaseViewModel() {
    val topics = MutableLiveData<List<TopicModel>>()

    fun getMicroPlatformTopic(title: String, type: String) {
        viewModelScope.launch { getMicroPlatformTopicRequest(title, type) }
    }
}
