/*
 * Submits an integral-mall order within the ViewModel's coroutine scope. The API result is turned
 * into a flow. A failure shows the error state.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.mall.api.Api
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.OrderCreaterModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CreateOrderViewModel : BaseViewModel() {

    fun createOrder(model: OrderCreaterModel){
        viewModelScope.launch {
            Api.service.addIntegralMallOrder(model)
                    .generateDataFlow()
                    .catch {
                        showError()
                    }.collectLatest {
                        // The emitted value is not read. Each emission only ends refresh and
                        // load-more.
                        finishRefreshLoadmore()
                    }
        }
    }
}
