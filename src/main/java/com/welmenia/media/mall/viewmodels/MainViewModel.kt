/*
 * Loads the integral-mall goods list page by page and publishes each page through LiveData.
 * currentPage holds the next page to request. initialize and refresh reset it to 1, loadMore
 * reuses it, and each non-empty successful response advances it by one.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData
import com.welmenia.media.utils.PagedCreator

class MainViewModel : BaseViewModel() {

    private var currentPage = 1

    private val _goodsLiveData = MutableLiveData<PagedModel<GoodsModel>>()
    /**商品首页 外界监听用* */
    val goodsLiveData: LiveData<PagedModel<GoodsModel>> = _goodsLiveData

    override fun initialize() {
        currentPage = 1
        getIntegralMallGoods()
    }

    override fun refresh() {
        currentPage = 1
        getIntegralMallGoods()
    }

    override fun loadMore() {
        getIntegralMallGoods()
    }

    /**商品首页接口 获取数据* */
    private fun getIntegralMallGoods() {
        Api.service
                .getIntegralMallGoods(PagedCreator.builder().current(currentPage).build().adapt())
                .generateData()
                .subscribe({
                    // Load-more stays enabled while the returned page is below the total; for
                    // example, page 2 of 3 enables it and page 3 of 3 disables it.
                    loadMoreEnable { it.current < it.pages }
                    // An empty first page shows the empty state. The page number is not advanced
                    // and the LiveData is left unchanged.
                    if (it.current == 1 && it.records.isEmpty()){
                        showEmpty()
                    }else{
                        currentPage++
                        _goodsLiveData.value = it
                    }
                }, {
                    // The full error state appears only while no page has succeeded yet. Later
                    // failures just stop the refresh or load-more indicator.
                    if (currentPage == 1){
                        showError()
                    }
                    finishRefreshLoadmore()
                }, {
                    finishRefreshLoadmore()
                }).addDisposable()
    }
}
