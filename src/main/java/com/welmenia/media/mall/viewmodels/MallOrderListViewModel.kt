/*
 * Loads the user's order list page by page with an RxJava request, driven by refresh and loadMore
 * from the base class. currentPage is shared by both. Refresh resets it to 1, loadMore reuses it,
 * and each successful reply advances it while pages remain.
 */
package com.welmenia.media.mall.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.UserIdModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved

class MallOrderListViewModel : BaseViewModel() {

    private val _orderInfoLiveData =
        MutableLiveData<PagedModel<OrderDetailBean>>()
    val orderInfoLiveData: LiveData<PagedModel<OrderDetailBean>> = _orderInfoLiveData

    private var currentPage = 1

    override fun refresh() {
        currentPage = 1
        getOrderList()
    }

    override fun loadMore() {
        getOrderList()
    }

    @SuppressLint("CheckResult")
    private fun getOrderList() {
        val model = UserIdModel(userId = UserSaved.userId)
        val map =
            PagedCreator.builder().model(model)
                .current(currentPage).build().adapt()
        Api.service.getIntergralMallOrder(map)
            .generateData()
            .subscribe(
                { page ->
                    loadMoreEnable {
                        // Load more stays enabled only while the page just fetched comes before
                        // the last one. For example, it stays enabled after page 2 of 3 and turns
                        // off on page 3.
                        currentPage < page.pages
                    }

                    // An empty first page shows the empty state instead of publishing the list.
                    // Empty later pages are still posted.
                    if (currentPage == 1 && page.records.isEmpty()) {
                        showEmpty()
                    } else {
                        _orderInfoLiveData.postValue(page)
                    }

                    // The counter stops at the last page, so a further loadMore requests that page
                    // again.
                    if (currentPage < page.pages) currentPage++
                },
                { e ->
                    if (currentPage == 1) {
                        showError()
                    }
                    // This call is needed here because RxJava calls either onError or onComplete,
                    // never both. The completion handler below does not run after a failure.
                    finishRefreshLoadmore()
                },
                {
                    finishRefreshLoadmore()
                }
            ).addDisposable()


    }
}
