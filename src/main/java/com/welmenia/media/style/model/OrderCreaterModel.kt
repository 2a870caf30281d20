package com.welmenia.media.style.model

/**
 * 积分商城下单参数
 */
data class OrderCreaterModel(
    val productId: String,
    val count: Int,
    val integralAmount: Int,
    val addressId: String,
    val storeId: String?,
    val userId: String?
)
