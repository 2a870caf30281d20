/*
 * Loads a news detail by jumpId, along with its related news and its text for reading aloud.
 * initialize reads the static detail and falls back to the CMS detail. It then publishes the first
 * result, records the view, and loads related news in the same coroutine. getNewsDetail reads only
 * the CMS detail, and getContent turns the body HTML into lines of text.
 */
package com.welmenia.media.news.viewmodels

import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * 新闻详情：先读静态详情（没有时读 CMS），再取相关新闻；正文文字供朗读
 */
class NewsDetailViewModel : BaseViewModel() {
    /**
     * The page must set this before calling initialize, getNewsDetail or getContent, and each of
     * them reads it once at call time.
     */
    var jumpId: String? = null

    private val _initDetailLiveData = MutableLiveData<NewsDetailModel>()
    /** 首次得到的详情：页面据此加载正文与评论 */
    val initDetailLiveData: LiveData<NewsDetailModel> = _initDetailLiveData
    private val _detailLiveData = MutableLiveData<NewsDetailModel>()
    val detailLiveData: LiveData<NewsDetailModel> = _detailLiveData
    private val _relatedLiveData = MutableLiveData<MutableList<NewsRelatedModel>?>()
    val relatedLiveData: LiveData<MutableList<NewsRelatedModel>?> = _relatedLiveData
    private val _contentLiveData = MutableLiveData<List<String>>()
    /** 标题与正文各段文字 */
    val contentLiveData: LiveData<List<String>> = _contentLiveData

    override fun initialize() {
        val id = jumpId
        if (id.isNullOrEmpty()) return showEmpty()
        viewModelScope.launch {
            // The second catch covers failure of the CMS fallback, which runs inside the first
            // catch.
            Api.getDetailNewsUrl(id).generateDataFlow()
                .catch { emitAll(detail(id)) }
                .catch { showError() }
                .collect {
                    _initDetailLiveData.value = it
                    DefaultApiRepository.instance.saveViewHistory(id, 1)
                    // related suspends inside collect, so related news is requested only after the
                    // detail is published and the view is recorded.
                    related(id)
                }
        }
    }

    /** CMS 的详情 */
    fun getNewsDetail() {
        val id = jumpId
        if (id.isNullOrEmpty()) return showEmpty()
        viewModelScope.launch {
            detail(id).catch { showError() }.collect {
                _detailLiveData.value = it
                DefaultApiRepository.instance.saveViewHistory(id, 5)
            }
        }
    }

    private fun detail(id: String) = Api.service.getNewsDetail(mapOf("id" to id).toJsonBody()).generateDataFlow()

    private suspend fun related(id: String) {
        // The id is sent as a plain map rather than a JSON body. A failure publishes null, so
        // observers still receive a value for the related list.
        Api.service.queryNewsRelatedById(mapOf("id" to id)).generateDataFlow()
            .catch { _relatedLiveData.value = null }
            .collect { _relatedLiveData.value = it }
    }

    /** 正文（HTML）按段落转成文字，标题在前 */
    fun getContent(title: String?) {
        // Only null stops here, so an empty id is still sent.
        val id = jumpId ?: return
        viewModelScope.launch {
            Api.service.getNewsDetailContent(mapOf("id" to id)).generateDataFlow()
                .catch { _contentLiveData.value = listOfNotNull(title) }
                .collect { html ->
                    val text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    // For example, title "T" and HTML "<p>A</p><p> B </p>" give ["T", "A", "B"],
                    // because lines are trimmed and blank lines are dropped.
                    _contentLiveData.value = listOfNotNull(title) + text.split("\n").map { it.trim() }.filter { it.isNotEmpty() }
                }
        }
    }
}
