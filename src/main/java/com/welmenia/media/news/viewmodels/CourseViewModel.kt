/*
 * Loads a course page component and its paged content into UI state. refresh fetches the static
 * layout for jumpId, keeps its first component as pageComponent, merges content statistics into
 * the component's items when they carry ids, and posts empty, success and no-more-data states for
 * page 1. loadMore relies on pageComponent from an earlier refresh and fetches currentPage from a
 * static or dynamic paged endpoint, advancing currentPage after each delivered page.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.news.utils.mergeCS
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseUiStateViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class CourseViewModel: BaseUiStateViewModel<BasePageDataList>() {

    /**
     * 首页组件跳转的id
     */
    var jumpId: String? = null

    /**
     * Next page to request; it starts at 2 because getStaticLayout already posts its items as page
     * 1.
     */
    private var currentPage = 2

    var pageComponent: ComponentStyleModel? = null

    override fun refresh() {
        getStaticLayout()
        // Resetting here makes the next loadMore ask for page 2 again.
        currentPage = 2
    }

    override fun loadMore() {
        // Pages 2 to 5 come from the static paged endpoint and later pages from the dynamic one;
        // after page 5 loads, currentPage becomes 6 and the dynamic branch is taken.
        if (currentPage<=5){
            getStaticLayoutPaged()
        }else{
            getDynamicLayoutPaged()
        }
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            // Without a jumpId nothing is requested and the page is marked empty.
            if (jumpId.isNullOrEmpty()) {
                updateStateEmpty { true }
                return@launch
            }
            Api.getStaticLayout(jumpId!!)
                .generateDataFlow()
                .map { it.first() }
                .catch {
                    // Covers request errors and the exception first() throws on an empty list; the
                    // error state is set and nothing is emitted.
                    updateStateError(it) { true }
                }
                .flatMapMerge { model ->
                    val contentIds = model.propValue.dataList?.mapNotNull { it.jumpId }
                    // Only items with a non-null jumpId supply ids; with none, the model passes
                    // through unchanged.
                    if (contentIds.isNullOrEmpty()) {
                        flow { emit(model) }
                    } else {
                        // merge the content statistics into the component's data list
                        flow { emit(model) }.combine(
                            DefaultApiRepository.getInstance().getContentStatistics(contentIds)
                        ) { sourceModel, statistics ->
                            val dataList = checkNotNull(sourceModel.propValue.dataList).mergeCS(statistics)
                            sourceModel.copy(propValue = sourceModel.propValue.copy(dataList = dataList))
                        }.catch {
                            // If the statistics request fails, the unmerged model is still shown.
                            emit(model)
                        }
                    }
                }
                .onCompletion {
                    updateStateComplete()
                }
                .collectLatest { model ->

                    this@CourseViewModel.pageComponent = model

                    updateStateEmpty {
                        model.propValue.dataList.isNullOrEmpty()
                    }

                    // Success is posted only for a non-empty list, always as page 1.
                    if (!model.propValue.dataList.isNullOrEmpty()) {
                        updateStateSuccessDelay {
                            BasePageDataList(1, model.propValue.dataList ?: emptyList())
                        }
                    }

                    // A missing or non-numeric totalPage counts as 1, so no more data; "3" leaves
                    // loading enabled.
                    updateStateWithNoMoreDataDelay {
                        (model.propValue.totalPage?.toIntOrNull() ?: 1) <= 1
                    }
                }
        }
    }

    private fun getStaticLayoutPaged() {
        viewModelScope.launch {
            // loadMore before refresh has set pageComponent does nothing.
            val componentStyleModel = pageComponent ?: return@launch
            Api.getStaticLayoutPaged(
                componentStyleModel.componentCode,
                componentStyleModel.nodeId ?: "",
                componentStyleModel.nodeComponentId ?: "",
                currentPage
            ).generateDataFlow()
                .catch {
                    // A failed page stops further paging and shows the error message; currentPage
                    // is not advanced, so it is not skipped.
                    updateStateWithNoMoreData { true }
                    toast(it.message)
                }.combinePageContentStatistics()
                .onCompletion {
                    updateStateComplete()
                }
                .collectLatest { value ->
                    updateStateSuccess {
                        BasePageDataList(currentPage, value.dataList ?: emptyList())
                    }
                    updateStateWithNoMoreDataDelay {
                        // With currentPage 3 and totalPage "3", no more data is reported and
                        // currentPage then becomes 4.
                        currentPage >= (value.totalPage?.toIntOrNull() ?: 1)
                    }
                    // Incremented after the state update so the posted page number matches the
                    // requested one.
                    currentPage++
                }
        }
    }

    private fun getDynamicLayoutPaged() {
        viewModelScope.launch {
            val componentStyleModel = pageComponent ?: return@launch
            // Unlike the static path, this one does not call combinePageContentStatistics.
            Api.getDynamicLayoutPaged(
                componentStyleModel,
                currentPage
            )
                .generateDataFlow()
                .catch {
                    updateStateWithNoMoreData { true }
                    toast(it.message)
                }.onCompletion {
                    updateStateComplete()
                }
                .collectLatest { value ->
                    updateStateSuccess {
                        BasePageDataList(currentPage, value.dataList ?: emptyList())
                    }
                    updateStateWithNoMoreDataDelay {
                        currentPage >= (value.totalPage?.toIntOrNull() ?: 1)
                    }
                    currentPage++
                }
        }
    }

}
