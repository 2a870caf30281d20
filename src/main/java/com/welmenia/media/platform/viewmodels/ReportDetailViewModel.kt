/*
 * Loads one detail item by id and exposes it read-only through reportDetail. setApply must be
 * called first, because microPlatformDetail reads the stored id.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** 报料、社区帖子详情；屏蔽内容、拉黑发布者 */
class ReportDetailViewModel : BaseViewModel() {
    private var id: String? = null

    private val _reportDetail = MutableLiveData<PlatformDetailModel>()
    val reportDetail: LiveData<PlatformDetailModel> = _reportDetail

    fun setApply(id: String?) {
        this.id = id
    }

    fun microPlatformDetail() {
        viewModelScope.launch {
            // A null id is sent as an empty string. On failure it calls showError and leaves
            // reportDetail unchanged.
            Api.service.microPlatformDetail(mapOf("id" to id.orEmpty())).generateDataFlow()
                .catch { showError() }
                .collectLatest { _reportDetail.value = it }
        }
    }

    /**
     * Passes no context and no completion block, unlike the ApplyDetailActivity helpers, which
     * finish the screen afterwards.
     */
    fun shieldContent(contentId: String) = DefaultApiRepository.getInstance().shield(null, contentId)

    /**
     * A null userId is sent as an empty string.
     */
    fun blackUser(userId: String?) = DefaultApiRepository.getInstance().black(null, userId.orEmpty())
}
