/*
 * Loads records of the selected type one page at a time, publishes each page through LiveData, and
 * also offers deletion of records. refresh resets the page counter to 1, and loadMore continues
 * from the counter. Base view model helpers drive the empty, error and refresh/load-more states.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmenia.media.center.api.Api
import com.welmenia.media.center.api.CenterService
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.ParamHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

class HistoryListViewModel : BaseViewModel() {

    /**
     * This is the next page to request. It starts at 1 and is incremented only on a successful
     * response, so a failed request leaves it unchanged and the next load asks for the same page.
     */
    private var currentPage = 1

    var type = 1

    private val _recordLiveData = MutableLiveData<RecordModel>()
    val recordLiveData: LiveData<RecordModel>
        get() = _recordLiveData


    override fun refresh() {
        currentPage = 1
        getHistoryList()
    }

    override fun loadMore() {
        getHistoryList()
    }

    /** 获取点播播放记录和直播预约提醒列表 */
    private fun getHistoryList() {
        addDisposable(Api.service.getHistoryList(
            PagedCreator.builder()
                .model(ParamHistoryModel(type, UserSaved.userId))
                .current(currentPage).build().adapt()
        ).generateData().subscribeBy(onNext = {
            if (currentPage == 1 && it.dataList.isNullOrEmpty()) {
                // An empty first page shows the empty state and skips the LiveData update, but
                // still advances the counter to 2.
                showEmpty()
                ++currentPage
                return@subscribeBy
            }
            loadMoreWithNoMoreData { currentPage >= it.totalPage.toInt() }
            _recordLiveData.value = it.copy(currentPage = currentPage)
            ++currentPage
        }, onError = {
            if (currentPage == 1) {
                // An error on a later page leaves the existing list in place and only stops the
                // refresh and load-more indicators.
                showError()
            }
            finishRefreshLoadmore()
        }, onComplete = {
            finishRefreshLoadmore()
        }))
    }

    /** 清除播放或预约记录 */
    fun deleteViewHistory(type: Int): Observable<Boolean> {
        // This call uses its own service instance, created through Spider.create from the
        // configured base URL, instead of Api.service.
        return getService().deleteViewHistory(ParamDeleteHistoryModel(type, UserSaved.userId))
            .generateData()
    }

    private fun getService(): CenterService {
        return Spider.create(GlobalConfig.instance.baseUrl, CenterService::class.java)
    }
}
