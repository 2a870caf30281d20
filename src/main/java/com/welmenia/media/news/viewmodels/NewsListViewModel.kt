/*
 * Drives a news list. refresh reloads the static layout for the stored jump id, and loadMore picks
 * one of three paged sources based on the component held in pagedLiveData. Helper classes in this
 * package write the internal LiveData fields, and observers see the read-only views. currentPage
 * is shared state: refresh resets it, and the dynamic-layout collector advances it after each
 * published page. setJumpId must be called before refresh, or only the empty state is shown.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ColumnTypeModel
import com.welmenia.media.news.utils.combineStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

class NewsListViewModel : BaseViewModel() {
    private var mJumpId: String? = null
    internal var mJumpContentType: String? = null
    internal val pagedLiveData = MutableLiveData<ComponentStyleModel>()
    internal val _typeLiveData = MutableLiveData<ColumnTypeModel>()
    val typeLiveData: LiveData<ColumnTypeModel> = _typeLiveData
    internal val _firstListLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val firstListLiveData: LiveData<List<ComponentStyleModel>> = _firstListLiveData
    internal val _pagedListLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val pagedListLiveData: LiveData<List<ComponentStyleModel>> = _pagedListLiveData
    internal val _layerLiveData = MutableLiveData<ComponentStyleModel>()
    val layerLiveData: LiveData<ComponentStyleModel> = _layerLiveData
    /**
     * Holds the ids of the last dynamic page, used to filter out items already shown.
     */
    internal val snapshotLiveData = MutableLiveData<List<String>>()

    /**
     * Next page to request. It starts at 2, and refresh resets it to 2 while reloading the static
     * layout.
     */
    internal var currentPage = 2
    fun setJumpId(jumpId: String?) {
        this.mJumpId = jumpId
    }

    fun setJumpContentType(jumpContentType: String?) {
        this.mJumpContentType = jumpContentType
    }

    override fun refresh() {
        currentPage = 2
        getStaticLayout()
    }

    override fun loadMore() {
        // Without a paged component there is nothing to load, so the pending state is ended at
        // once.
        val pagedComponent = pagedLiveData.value ?: let {
            finishRefreshLoadmore()
            return
        }
        // Social components skip the page check entirely. For other components, currentPage 6
        // takes the dynamic path and 5 takes the static one.
        if (pagedComponent.componentCode == "component_social_contact") {
            getSocialPageData(pagedComponent)
        } else {
            // Beyond page 5 the list continues from the dynamic layout
            if (currentPage > 5) {
                getDynamicLayoutPaged(pagedComponent)
            } else {
                getStaticLayoutPaged(pagedComponent)
            }
        }
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            // The local copy lets the mutable property be smart-cast after the null check.
            val jumpId = mJumpId
            if (jumpId != null && jumpId.isNotEmpty()) {
                // catch sits upstream of onCompletion, so finishStaticLayout still runs after
                // staticLayoutError has handled a failure. collectLatest cancels work on a stale
                // value when a newer one arrives.
                Api.getStaticLayout(jumpId)
                    .generateDataFlow()
                    .combineStatistics()
                    .staticLayoutError()
                    .staticLayoutCompletion()
                    .collectLatest(staticLayoutCollector())
            } else {
                // A null or empty jump id shows the empty state and ends refresh.
                showEmpty()
                finishRefreshLoadmore()
            }
        }
    }

    private fun <T> Flow<T>.staticLayoutError() = catch { staticLayoutError(it) }

    private fun <T> Flow<T>.staticLayoutCompletion() = onCompletion { finishStaticLayout() }

    private fun getStaticLayoutPaged(component: ComponentStyleModel) {
        viewModelScope.launch { loadStaticLayoutPaged(component) }
    }

    private fun getDynamicLayoutPaged(component: ComponentStyleModel) {
        viewModelScope.launch { loadDynamicLayoutPaged(component) }
    }

    private fun getSocialPageData(component: ComponentStyleModel) {
        viewModelScope.launch { loadSocialPageData(component) }
    }
}
