/*
 * Keeps one item id in the saved state and uses it to load that item's detail and to send a rating
 * for it, reporting both results through LiveData. setApply must be called before either request.
 * Until an id is stored, both calls start a coroutine that does nothing and no value is emitted.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ApplyDetailViewModel(
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    companion object {
        const val KEY_ID = "id"
    }

    /**
     * Set to null when the detail request fails, so observers must handle a missing model.
     */
    private val _applyDetail = MutableLiveData<PlatformDetailModel>()
    val applyDetail: LiveData<PlatformDetailModel> = _applyDetail

    fun setApply(id: String) {
        // The id is stored in the SavedStateHandle rather than a plain field, so it is restored
        // along with the rest of the saved state.
        savedStateHandle[KEY_ID] = id
    }

    fun getApplyDetail() {
        viewModelScope.launch {
            if (savedStateHandle.contains(KEY_ID)) {
                Api.service.microPlatformDetail(
                    mapOf(
                        KEY_ID to savedStateHandle.get<String>(KEY_ID).orEmpty()
                    )
                ).generateDataFlow()
                    .catch { _applyDetail.value = null }
                    .collectLatest { _applyDetail.value = it }
            }
        }
    }

    private val _uploadRating = MutableLiveData<Boolean>()
    val uploadRating: LiveData<Boolean> = _uploadRating
    fun uploadRating(replyGrade: String) {
        viewModelScope.launch {
            if (savedStateHandle.contains(KEY_ID)) {
                // The stored id is sent as questionId. Any emitted value, whatever its content, is
                // reported as true, and an error is reported as false.
                Api.service.uploadMinShengRating(
                    mapOf(
                        "questionId" to (savedStateHandle.get<String>(KEY_ID).orEmpty()),
                        "replyGrade" to replyGrade
                    ).toJsonBody()
                ).generateDataFlow()
                    .catch { _uploadRating.value = false }
                    .collectLatest { _uploadRating.value = true }
            }
        }
    }

}
