package com.welmenia.media.mall.ui.dialogs

/** 兑换弹窗发出的事件 */
object Bus {
    /** 立即兑换：携带 OrderModel */
    const val EVENT_IMP_EXCHANGE = "imp_exchange"
}

/** 兑换下单参数 */
data class OrderModel(
    val productId: String,
    val count: Int,
    val integralAmount: Int,
    val addressId: String,
    val storeId: String?
)
