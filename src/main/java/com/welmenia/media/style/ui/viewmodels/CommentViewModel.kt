/*
 * Loads replies to one comment on a content item, page by page, and publishes them through two
 * LiveData streams: the first page goes to resultLiveData and later pages go to loadMoreLiveData.
 * refresh resets the page counter to 1, while loadMore requests whatever page the counter holds.
 * The counter advances only after a response that carries reply paging info. contentId and
 * commentId must be set before either call; if one is null or empty, the error state is shown and
 * no request is made.
 */
package com.welmenia.media.style.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.style.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.utils.PagedCreator

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CommentViewModel : BaseViewModel() {
    private val _resultLiveData = MutableLiveData<CommentList>()
    val resultLiveData: LiveData<CommentList> = _resultLiveData
    private val _loadMoreLiveData = MutableLiveData<CommentList>()
    val loadMoreLiveData: LiveData<CommentList> = _loadMoreLiveData


    /**************评论查询参数**************/
    var contentId: String? = null
    var commentId: String? = null
    /**
     * This is the next page to request. Because it only increases after a paged response arrives,
     * a failed load asks for the same page again on the next call.
     */
    private var currentPage: Int = 1
    /***************************************/

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getInfoCommentDetail(currentPage, commentId, contentId)
    }

    override fun loadMore() {
        super.loadMore()
        getInfoCommentDetail(currentPage, commentId, contentId)
    }


    /**
     * 获取信息流评论详情
     * @param current	        页码
     * @param commentId     	评论id
     * @param infoID            内容id
     */
    private fun getInfoCommentDetail(current: Int, commentId: String?, infoID: String?) {
        viewModelScope.launch {
            if (commentId.isNullOrEmpty()) {
                showError()
                return@launch
            }
            if (infoID.isNullOrEmpty()) {
                showError()
                return@launch
            }
            val queryParamModel = QueryCommentParamModel(commentId = commentId, assetsId = infoID, getComment = true)
            val page = PagedCreator.builder()
                .current(current)
                .model(queryParamModel)
                .build().adapt()
            Api.service.getInfoCommentDetail(page).generateDataFlow()
                .catch {
                    // Only a failed first-page request shows the error state. A failed later page
                    // is dropped, and onCompletion still ends the refresh or load-more state in
                    // both cases.
                    if (current == 1) {
                        showError()
                    }
                }
                .onCompletion {
                    finishRefreshLoadmore()
                }
                .collectLatest {
                    if (it.replyInfoCommentPage != null) {
                        // This local value shadows the field and holds the page number reported by
                        // the server. For example, with current 2 and pages 3, load-more stays
                        // enabled and the data goes to loadMoreLiveData; with current 3 and pages
                        // 3, load-more is turned off.
                        val currentPage = it.replyInfoCommentPage!!.current
                        val pages = it.replyInfoCommentPage!!.pages
                        loadMoreEnable { currentPage < pages }
                        if (currentPage == 1) {
                            _resultLiveData.value = it
                        } else {
                            _loadMoreLiveData.value = it
                        }
                        // This advances the field, not the local value, so the next loadMore asks
                        // for the page after the one requested.
                        this@CommentViewModel.currentPage += 1
                    } else {
                        // Without paging info, the response is treated as a single first page, and
                        // load-more is turned off.
                        _resultLiveData.value = it
                        loadMoreEnable { false }
                    }
                }
        }
    }

}
