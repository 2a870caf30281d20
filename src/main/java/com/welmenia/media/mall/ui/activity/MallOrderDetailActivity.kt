package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.mall.EVENT_CANCEL_ORDER
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityOrderDetailBinding
import com.welmenia.media.mall.viewmodels.MallOrderDetailViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground

/**
 * 订单详情：商品、积分、数量、状态、时间与收货地址；待发货的订单可取消（积分退回）
 */
class MallOrderDetailActivity : BaseActivity(R.layout.mall_activity_order_detail) {

    @JvmField
    var orderId: String? = null

    private val binding by viewBinding<MallActivityOrderDetailBinding>()
    private val viewModel: MallOrderDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.btnCancel.drawableBackground()
        binding.stateLayout.onRefresh { viewModel.getOrderInfo(orderId) }.showLoading()
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.orderInfoLiveData.observe(this) {
            binding.stateLayout.showContent()
            imageLoaderOf().loadImage(binding.ivPic, it.productCover, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
            binding.tvTitle.text = it.productName
            binding.tvScore.text = "${it.integralAmount}${toText(R.string.txt_score)}"
            binding.tvNumber.text = "${it.count}${toText(R.string.txt_unit)}"
            binding.tvStatus.text = when (it.status) {
                "1" -> toText(R.string.txt_order_undone)
                "2" -> toText(R.string.txt_order_done)
                "3" -> toText(R.string.txt_order_canceled)
                "4" -> toText(R.string.txt_order_terminated)
                else -> ""
            }
            binding.tvTime.text = "${toText(R.string.txt_order_time)}${it.orderCreateTime.orEmpty()}"
            binding.tvReceiver.text = "${it.receiverName.orEmpty()}    ${it.receiverPhone.orEmpty()}"
            binding.tvAddress.text = it.receiverAddress
            binding.btnCancel.visibility = if (it.status == "1") View.VISIBLE else View.GONE
        }
        binding.btnCancel.throttleClick { orderId?.let { viewModel.cancelOrder(it) } }
        viewModel.cancelOrderLiveData.observe(this) {
            if (it) {
                LiveEventBus.get(EVENT_CANCEL_ORDER, Boolean::class.java).post(true)
                DefaultApiRepository.getInstance().getMyIntegral { }
                viewModel.getOrderInfo(orderId)
            }
        }
        viewModel.getOrderInfo(orderId)
    }
}
