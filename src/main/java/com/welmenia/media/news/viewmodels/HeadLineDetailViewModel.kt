/*
 * Loads one micro-headline detail by id from the CMS service and publishes it in micTopicDetail.
 * The view is recorded with saveViewHistory after each published result.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 微头条详情
 */
class HeadLineDetailViewModel : BaseViewModel() {
    private val _micTopicDetail = MutableLiveData<HeadLineDetailModel>()
    val micTopicDetail: LiveData<HeadLineDetailModel> = _micTopicDetail

    fun findMictopDetail(id: String?) {
        // A null or empty id shows the error state rather than the empty one, and no request is
        // sent.
        if (id.isNullOrEmpty()) return showError()
        viewModelScope.launch {
            // The request body is {"id": id} as JSON, and any failure shows the error page.
            Api.service.findMictopDetail(mapOf("id" to id).toJsonBody()).generateDataFlow()
                .catch { showError() }
                .collect {
                    _micTopicDetail.value = it
                    DefaultApiRepository.instance.saveViewHistory(id, 23)
                }
        }
    }
}
