/*
 * Holds the state of a live room page: the detail, the chat messages, the anchor's posts, and the
 * result of sending a chat message, each in its own LiveData. The detail, chat and anchor posts
 * are separate requests keyed by the live id. Once a message is accepted, sendComment reloads the
 * chat through getLiveChatRecord.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.R
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 直播间：详情，聊天室的消息与发言，主播发的图文
 */
class LiveDetailViewModel : BaseViewModel() {

    private val _liveDetailLiveData = MutableLiveData<LiveDetailModel>()
    val liveDetailLiveData: LiveData<LiveDetailModel> = _liveDetailLiveData

    private val _chatLiveData = MutableLiveData<List<ChatRoomModel>>()
    val chatLiveData: LiveData<List<ChatRoomModel>> = _chatLiveData

    private val _anchorLiveData = MutableLiveData<List<InLiveDataModel>>()
    val anchorLiveData: LiveData<List<InLiveDataModel>> = _anchorLiveData

    /** 发言成功时是所发的话 */
    private val _commentLiveData = MutableLiveData<String>()
    val commentLiveData: LiveData<String> = _commentLiveData

    fun liveDetailInfo(id: String?) {
        // A null or empty id shows the error page without sending a request.
        if (id.isNullOrEmpty()) return showError()
        viewModelScope.launch {
            Api.service.liveDetailInfo(mapOf("id" to id).toJsonBody()).generateDataFlow()
                .catch {
                    // The throwable's string form is logged, then the error page is shown.
                    error("$it")
                    showError()
                }
                .collectLatest { _liveDetailLiveData.value = it }
        }
    }

    fun getLiveChatRecord(liveId: String) {
        viewModelScope.launch {
            // A failure is only logged, so chatLiveData keeps its previous list.
            Api.service.getLiveChatRecord(mapOf("liveId" to liveId).toJsonBody()).generateDataFlow()
                .catch { error("$it") }
                .collectLatest { _chatLiveData.value = it }
        }
    }

    fun getAnchorMessage(liveId: String) {
        viewModelScope.launch {
            // As with the chat, a failure is logged and anchorLiveData is left unchanged.
            Api.service.getAnchorMessage(mapOf("liveId" to liveId).toJsonBody()).generateDataFlow()
                .catch { error("$it") }
                .collectLatest { _anchorLiveData.value = it }
        }
    }

    /** 在聊天室发言：成功后重新读消息 */
    fun sendComment(liveId: String, content: String) {
        viewModelScope.launch {
            // A failure only toasts the operation-failed string, and neither commentLiveData nor
            // the chat is changed.
            Api.service.liveSendComment(mapOf("liveId" to liveId, "content" to content).toJsonBody()).generateDataFlow()
                .catch { toast(toText(R.string.txt_operation_failed)) }
                .collectLatest {
                    _commentLiveData.value = content
                    // getLiveChatRecord launches its own coroutine, so commentLiveData changes
                    // before the reloaded messages arrive.
                    getLiveChatRecord(liveId)
                }
        }
    }
}
