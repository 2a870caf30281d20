/*
 * Loads a media group's detail and its paged content list for the id held in jumpId and publishes
 * them through two LiveData streams. refresh resets the page counter and fetches the detail plus
 * the first page. loadMore fetches the next page, using the static list endpoint for early pages
 * and the service page endpoint after that. Each list fetch publishes the page, tells the base
 * class whether more pages remain and then advances currentPage. Every request flow ends with
 * finishRefreshLoadmore.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.utils.combineGroupListContentStatistics
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MediaInfoViewModel : BaseViewModel() {
    /**
     * Must be set before refresh. When it is null or empty, no request is made: the detail loaders
     * call showEmpty and the list loaders only end the loading state.
     */
    var jumpId: String? = null

    private val _infoData = MutableLiveData<MediaInfoModel>()
    val infoData: LiveData<MediaInfoModel> = _infoData

    private val _infoListData = MutableLiveData<MediaInfoPageModel>()
    val infoListData: LiveData<MediaInfoPageModel> = _infoListData

    /**
     * One-based number of the next page to request. It only advances after a page has been
     * collected, so a failed load retries the same page.
     */
    private var currentPage = 1

    override fun refresh() {
        super.refresh()
        currentPage = 1
        getStaticMediaDetail()
        getStaticGroupContentPage()
    }

    override fun loadMore() {
        super.loadMore()

        // Example: refresh loads page 1 and leaves currentPage at 2. loadMore then uses the static
        // endpoint for pages 2 to 5, and from currentPage 6 on it uses getGroupContentPage.
        if (currentPage > 5) {
            getGroupContentPage()
        } else {
            getStaticGroupContentPage()
        }
    }

    private fun getMediaDetail() = viewModelScope.launch {
        if (!jumpId.isNullOrEmpty()) {
            // Sends the id as the "id" parameter to the service detail endpoint. On failure it
            // shows the error state and emits nothing.
            Api.service.getMediaDetailInfo(mapOf("id" to jumpId!!))
                .generateDataFlow()
                .catch {
                    showError()
                }
                .onCompletion {
                    this@MediaInfoViewModel.finishRefreshLoadmore()
                }
                .collectLatest {
                    this@MediaInfoViewModel._infoData.value = it
                }
        } else {
            showEmpty()
        }
    }

    private fun getStaticMediaDetail() = viewModelScope.launch {
        if (!jumpId.isNullOrEmpty()) {
            // Once the static detail arrives, it is combined with the statistics for its id. The
            // first statistics entry overrides fansCount, likeCount and topCount when present.
            // isFans falls back to false rather than to the detail's own value.
            Api.getDetailGroupUrl(jumpId!!)
                .generateDataFlow()
                .catch {
                    // A failed detail request shows the error state, toasts the message and ends
                    // the flow without data.
                    showError()
                    toast(it.message)
                }
                .flatMapMerge { info ->
                    flow { emit(info) }
                        .combine(DefaultApiRepository.instance.getGroupStatistics(listOf(info.id))) { a, b ->
                            a.copy(
                                fansCount = b.getOrNull(0)?.groupStatisticsVO?.fansCount ?: a.fansCount,
                                isFans = b.getOrNull(0)?.groupStatisticsVO?.isFans ?: false,
                                likeCount = b.getOrNull(0)?.groupStatisticsVO?.likeCount ?: a.likeCount,
                                topCount = b.getOrNull(0)?.groupStatisticsVO?.topCount ?: a.topCount
                            )

                        }.catch {
                            // If the statistics request fails, the plain detail is still emitted,
                            // so the screen keeps its content.
                            emit(info)
                        }
                }
                .onCompletion {
                    this@MediaInfoViewModel.finishRefreshLoadmore()
                }
                .collectLatest {
                    this@MediaInfoViewModel._infoData.value = it
                }
        } else {
            showEmpty()
        }
    }

    private fun getGroupContentPage() = viewModelScope.launch {
        if (!jumpId.isNullOrEmpty()) {
            // The paging map carries the current page and uses jumpId as its model.
            val map = PagedCreator.builder().current(currentPage).model(jumpId).build().adapt()
            Api.service.getGroupContentPage(map)
                .generateDataFlow()
                .catch {
                    toast(it.message)
                }
                .onCompletion {
                    this@MediaInfoViewModel.finishRefreshLoadmore()
                }
                .collectLatest {
                    // No more data once the loaded page reaches the total. For example, with
                    // currentPage 3 and pages 3, further loading stops.
                    this@MediaInfoViewModel.loadMoreWithNoMoreData {
                        currentPage >= it.pages
                    }
                    // Overwrites current with the page that was requested, whatever the response
                    // reported.
                    this@MediaInfoViewModel._infoListData.value =
                        it.copy(
                            current = currentPage,
                            records = it.records
                        )
                    // Incremented only after publishing, so the next loadMore asks for the
                    // following page.
                    currentPage++
                }
        } else {
            finishRefreshLoadmore()
        }
    }

    private fun getStaticGroupContentPage() = viewModelScope.launch {
        if (!jumpId.isNullOrEmpty()) {
            Api.getDetailGroupListUrl(jumpId!!, page = currentPage)
                .generateDataFlow()
                .catch {
                    // A list error only toasts, and the flow ends without publishing a page.
                    toast(it.message)
                }.combineGroupListContentStatistics()
                .onCompletion {
                    this@MediaInfoViewModel.finishRefreshLoadmore()
                }
                .collectLatest {
                    this@MediaInfoViewModel.loadMoreWithNoMoreData {
                        currentPage >= it.pages
                    }
                    this@MediaInfoViewModel._infoListData.value =
                        it.copy(
                            current = currentPage,
                            records = it.records
                        )
                    currentPage++
                }
        } else {
            finishRefreshLoadmore()
        }
    }
}
