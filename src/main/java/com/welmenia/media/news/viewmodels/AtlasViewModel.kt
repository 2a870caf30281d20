/*
 * Loads one image set for the page argument jumpId and publishes it in result. The first source is
 * Api.getDetailImageSet. If it fails, the same id is requested from the CMS service. The view is
 * recorded only after a detail with images has been published.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * 图集详情（页面参数 jumpId）：静态详情，没有时读 CMS；没有图片时为空
 */
class AtlasViewModel(state: SavedStateHandle) : BaseViewModel() {
    private val jumpId: String? = state["jumpId"]
    private val _result = MutableLiveData<AtlasModel>()
    val result: LiveData<AtlasModel> = _result

    fun getImageSetDetail() {
        val id = jumpId
        if (id.isNullOrEmpty()) return showEmpty()
        viewModelScope.launch {
            // The second catch also covers failures of the fallback request, since that request
            // runs inside the first catch. In either case the page shows its error state.
            Api.getDetailImageSet(id).generateDataFlow()
                .catch { emitAll(Api.service.getImageSetDetail(mapOf("id" to id).toJsonBody()).generateDataFlow()) }
                .catch { showError() }
                .collect {
                    // A detail without images counts as empty, so it is neither published nor
                    // recorded as viewed.
                    if (it.imageList.isNullOrEmpty()) return@collect showEmpty()
                    _result.value = it
                    DefaultApiRepository.instance.saveViewHistory(id, 4)
                }
        }
    }
}
