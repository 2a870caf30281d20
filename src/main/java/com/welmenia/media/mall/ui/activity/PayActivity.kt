/*
 * Confirms a points exchange and places the order. Public @JvmField fields must be filled before
 * onCreate reads them, which shows the product name, count, points needed and the balance stored
 * in MMKVHelper. Tapping pay builds an OrderCreaterModel and calls createOrder once. Success
 * (finishRefreshLoadMoreLiveData) or failure (errorLiveData) both open "/mall/payResult" with that
 * outcome and the points, then close this screen.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.therouter.TheRouter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.PRAM_PAY_INTEGRAL
import com.welmenia.media.mall.PRAM_PAY_STATE
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayBinding
import com.welmenia.media.mall.viewmodels.CreateOrderViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.model.OrderCreaterModel
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved

/**
 * 确认兑换：商品、数量、所需积分与余额；支付即下单，结果去结果页
 */
class PayActivity : BaseActivity(R.layout.mall_activity_pay) {

    /**
     * Must be non-null by the time pay is tapped, since the order is built with productId!!.
     */
    @JvmField
    var productId: String? = null

    @JvmField
    var productName: String? = null

    @JvmField
    var count = 0

    @JvmField
    var integralAmount = 0

    /**
     * Also forced with !! when the order is built; storeId, unlike this, may stay null.
     */
    @JvmField
    var addressId: String? = null

    @JvmField
    var storeId: String? = null

    private val binding by viewBinding<MallActivityPayBinding>()
    private val viewModel: CreateOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvName.text = productName
        // For example, a count of 2 shows "2" followed by the unit text.
        binding.tvCount.text = "$count${toText(R.string.txt_unit)}"
        binding.tvIntegral.text = "${toText(R.string.mall_payed)}$integralAmount${toText(R.string.mall_score)}"
        // The balance is read once from local storage here and is not refreshed after ordering.
        binding.tvBalance.text =
            "${toText(R.string.mall_left_amount)}${MMKVHelper.getInstance().getMyIntegral()}${toText(R.string.mall_score)}"
        binding.btnPay.drawableBackground()
        binding.btnPay.throttleClick {
            // Disabled before the request so a second tap cannot place a second order; it is never
            // re-enabled because both outcomes finish the activity.
            binding.btnPay.isEnabled = false
            viewModel.createOrder(
                OrderCreaterModel(productId!!, count, integralAmount, addressId!!, storeId, UserSaved.userId)
            )
        }
        // The view model's finish event is taken as a successful order; its value is not read.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) { result(true) }
        viewModel.errorLiveData.observe(this) { result(false) }
    }

    /**
     * Passes the outcome and integralAmount to the result screen, then finishes so Back does not
     * return to this pay screen.
     */
    private fun result(state: Boolean) {
        TheRouter.build("/mall/payResult")
            .withBoolean(PRAM_PAY_STATE, state)
            .withInt(PRAM_PAY_INTEGRAL, integralAmount)
            .navigation(this)
        finish()
    }
}
