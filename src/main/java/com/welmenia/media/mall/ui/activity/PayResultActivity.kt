/*
 * Shows the result of an exchange from payState and payIntegral. The fields start as false and 0,
 * so unless they are set before onCreate the failed message is shown. On success it shows the
 * points paid and asks DefaultApiRepository for the user's points with an empty callback. Both
 * buttons close the screen; the order button first opens /mall/orderList.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import com.therouter.TheRouter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityPayResultBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground

/**
 * 兑换结果：成功时显示所付积分并更新余额；可查看兑换记录或返回
 */
class PayResultActivity : BaseActivity(R.layout.mall_activity_pay_result) {

    /** 支付状态（PRAM_PAY_STATE） */
    @JvmField
    var payState = false

    /** 所付积分（PRAM_PAY_INTEGRAL） */
    @JvmField
    var payIntegral = 0

    private val binding by viewBinding<MallActivityPayResultBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        if (payState) {
            binding.tvState.text = toText(R.string.mall_exchange_success)
            // Example: payIntegral 50 gives the mall_payed text, then 50, then the mall_score
            // text, joined with nothing in between.
            binding.tvIntegral.text = "${toText(R.string.mall_payed)}$payIntegral${toText(R.string.mall_score)}"
            DefaultApiRepository.getInstance().getMyIntegral { }
        } else {
            binding.tvState.text = toText(R.string.mall_exchange_failed)
        }
        binding.btnOrder.drawableBackground()
        binding.btnOrder.throttleClick {
            TheRouter.build("/mall/orderList").navigation(this)
            finish()
        }
        binding.btnBack.throttleClick { finish() }
    }
}
