/*
 * Fetches one order's details and cancels an order, reporting through two LiveData fields and the
 * base class's page states. Both methods use postValue, so results can be set from whichever
 * thread the subscription calls back on.
 */
package com.welmenia.media.mall.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData

class MallOrderDetailViewModel : BaseViewModel() {

    private val _orderInfoLiveData = MutableLiveData<OrderDetailBean>()
    val orderInfoLiveData: LiveData<OrderDetailBean> = _orderInfoLiveData

    private val _cancelOrderLiveData = MutableLiveData<Boolean>()
    val cancelOrderLiveData: LiveData<Boolean> = _cancelOrderLiveData

    @SuppressLint("CheckResult")
    fun getOrderInfo(orderId: String?) {
        // A null or empty id never reaches the service; the page goes straight to its error state.
        if (orderId.isNullOrEmpty()) {
            showError()
            return
        }

        Api.service.getIntegralMallOrderInfo(mapOf("userPayOrderId" to orderId))
            .generateData()
            .subscribe(
                { bean ->
                    bean?.let {
                        // A null reply shows the empty state instead of posting anything.
                        _orderInfoLiveData.postValue(it)
                    } ?: showEmpty()
                },
                { t ->
                    showError()
                    ToastUtils.showShort(t.message)
                },
                {
                    // Runs only after a successful reply. RxJava never calls it after an error.
                    finishRefreshLoadmore()
                }
            ).addDisposable()
    }

    fun cancelOrder(orderId: String) {
        Api.service.cancelIntegralMallOrder(mapOf("id" to orderId))
            .generateData()
            .subscribe(
                {
                    // False is posted on failure as well as true on success, so the observer can
                    // tell the outcomes apart.
                    _cancelOrderLiveData.postValue(true)
                },
                { t ->
                    _cancelOrderLiveData.postValue(false)
                    ToastUtils.showShort(t.message)
                }
            ).addDisposable()
    }
}
