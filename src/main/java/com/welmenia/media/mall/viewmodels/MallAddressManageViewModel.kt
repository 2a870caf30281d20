/*
 * Loads the user's address list one page at a time through a coroutine flow, driven by refresh and
 * loadMore from the base class. Both paths share currentIndex. Refresh resets it to 1 before
 * fetching, and each successful page moves it forward, so loadMore asks for the page after the
 * last one received. Each page is published whole to addressLiveData, and pageLiveData says
 * whether more pages remain.
 */
package com.welmenia.media.mall.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.UserIdModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MallAddressManageViewModel : BaseViewModel() {

    /**
     * 1-based page number for the next request; refresh sets it back to 1 and a successful fetch
     * advances it.
     */
    private var currentIndex = 1

    private val _addressLiveData =
        MutableLiveData<PagedModel<AddressBean>>()
    val addressLiveData: LiveData<PagedModel<AddressBean>> = _addressLiveData

    private val _pageLiveData =
        MutableLiveData<Boolean>()
    val pageLiveData: LiveData<Boolean> = _pageLiveData


    override fun refresh() {
        super.refresh()
        currentIndex = 1
        getAddressList()
    }

    override fun loadMore() {
        super.loadMore()
        getAddressList()
    }

    @SuppressLint("CheckResult")
    private fun getAddressList() {
        viewModelScope.launch {
            val model = UserIdModel(userId = UserSaved.userId)
            val map =
                PagedCreator.builder().model(model)
                    .current(currentIndex).build().adapt()
            Api.service.getAddressList(map)
                .generateDataFlow()
                .catch {
                    // A failure on the first page turns the screen into its error state. On later
                    // pages it is absorbed and nothing new is published, so the entries already
                    // shown stay.
                    if (currentIndex == 1) {
                        showError()
                    }
                }
                .onCompletion {
                    // Runs after success and after a caught failure alike, so the refresh or
                    // load-more indicator is always closed.
                    finishRefreshLoadmore()
                }.collectLatest { page ->
                    // tells the page whether more entries can be loaded
                    _pageLiveData.value = currentIndex < page.pages
                    _addressLiveData.value = page
                    // With pages = 3 and currentIndex = 1, the flag above is true and the index
                    // moves to 2. On the last page it stays put, so another loadMore requests that
                    // page again.
                    if (currentIndex < page.pages) currentIndex++
                }
        }
    }

}
