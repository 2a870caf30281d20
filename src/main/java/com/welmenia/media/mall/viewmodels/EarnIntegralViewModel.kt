/*
 * Loads the earn-integral page data when the ViewModel is initialized and publishes it through
 * read-only LiveData for the screen to observe. The subscription is registered so the base class
 * can dispose of it.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.IntegralModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData

class EarnIntegralViewModel : BaseViewModel() {

    private val _integralLiveData = MutableLiveData<IntegralModel>()
    /**赚取积分 外界监听用* */
    val integralLiveData: LiveData<IntegralModel> = _integralLiveData

    override fun initialize() {
        getEarnPointPageData()
    }

    private fun getEarnPointPageData(){
        // The request is sent with an empty parameter map, so the page data does not depend on
        // paging or an id.
        Api.service.getEarnPointPageData(mapOf())
            .generateData()
            .subscribe(
                {
                    // Success publishes the page data; failure shows the error state; failure or
                    // completion ends refresh and load-more.
                    _integralLiveData.value = it
                },
                {
                    showError()
                    finishRefreshLoadmore()
                },
                {
                    finishRefreshLoadmore()
                }
            ).addDisposable()
    }
}
