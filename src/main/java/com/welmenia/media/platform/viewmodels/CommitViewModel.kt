/*
 * Publishes a post. Attached media are uploaded first, and only when the attachment list is
 * available is the publish request built and sent. Success or failure is then posted to
 * resultLiveData. With no files, the request goes out at once with an empty attachment list.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PublishFileModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.upload.upload as uploadFiles
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommitViewModel : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    fun publish(
        content: String,
        publishType: Int,
        groupId: String? = null,
        groupName: String? = null,
        title: String? = null,
        phone: String? = null,
        isAnonymous: Boolean = false,
        labelId: String? = null,
        labelName: String? = null,
        location: String? = null,
        files: List<LocalMedia>,
    ) {
        // Null optional fields are sent as empty strings and the anonymous flag as "1" or "0". For
        // example, title = null with isAnonymous = true gives "title" to "" and "isAnonymous" to
        // "1".
        upload(files) { accessoryList ->
            val map = mapOf(
                "accessoryList" to accessoryList,
                "context" to content,
                "groupId" to (groupId ?: ""),
                "isAnonymous" to if (isAnonymous) "1" else "0",
                "labelId" to (labelId ?: ""),
                "location" to (location ?: ""),
                "phone" to (phone ?: ""),
                "title" to (title ?: ""),
                "type" to publishType
            )
            // A new coroutine is started here because the block may be called from the upload
            // callback rather than from inside a coroutine.
            viewModelScope.launch {
                Api.service.publishContent(map).generateDataFlow()
                    .catch { _resultLiveData.value = false }
                    .collectLatest { _resultLiveData.value = true }
            }
        }
    }

    private fun upload(files: List<LocalMedia>, block: (fileModels: List<PublishFileModel>) -> Unit) {
        // With an empty list the block runs straight away on the caller's thread, so the publish
        // request is launched before publish returns.
        if (files.isNotEmpty())
            viewModelScope.uploadFiles(files, uploadCallback(block, this))
        else block(emptyList())
    }
}
