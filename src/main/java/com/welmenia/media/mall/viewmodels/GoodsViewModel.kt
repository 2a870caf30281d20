package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateData

/**
 * Fetches one goods item's detail by an id kept in SavedStateHandle, and publishes it as LiveData.
 */
class GoodsViewModel(private val handle: SavedStateHandle) : BaseViewModel() {

    companion object {
        private const val ID = "id"
    }

    private val _goodsLiveData = MutableLiveData<GoodsModel>()
    /**商品详情 外界监听用* */
    val goodsLiveData: LiveData<GoodsModel> = _goodsLiveData

    /**
     * The id is stored in the saved state, so it is still available after the ViewModel is
     * recreated. Storing null makes getProductDetail a no-op.
     */
    fun setGoodsId(id:String?){
        handle[ID] = id
    }

    fun getProductDetail(){
        val goodsId = handle.get<String>(ID)
        // Without an id no request is made and no loading state is changed.
        if (goodsId != null) {
            Api.service.getProductDetail(mapOf(ID to goodsId))
                .generateData()
                .subscribe(
                    {
                        _goodsLiveData.value = it
                        // A null result is still published, and then the empty state is shown.
                        if (it == null) showEmpty()
                    },
                    {
                        showError()
                    },
                    {
                        finishRefreshLoadmore()
                    }
                ).addDisposable()
        }
    }
}
