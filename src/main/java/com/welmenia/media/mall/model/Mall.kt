package com.welmenia.media.mall.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** 分页数据：current 当前页，pages 总页数 */
data class PagedModel<T>(val current: Int = 1, val pages: Int = 1, val total: Int = 0, val records: List<T> = emptyList())

/** 查询条件：用户 */
data class UserIdModel(val userId: String?)

/** 商品：积分单价、库存、封面与详情图 */
data class GoodsModel(
    val id: String,
    val name: String? = null,
    val coverUrl: String? = null,
    val integralAmount: Int = 0,
    val stock: Int = 0,
    val images: List<String>? = null
)

/** 赚积分页：今日是否已签到与任务规则 */
data class IntegralModel(val hasSignIn: Boolean = false, val rules: List<EarnIntegralModel> = emptyList())

/** 积分任务：ruleType 见 iconMap，integralCount 每次所得，upperBound 每日次数上限 */
data class EarnIntegralModel(val ruleType: Int, val name: String?, val integralCount: String?, val upperBound: Int = 0)

/** 签到信息：本月已签到的日子，签到一次所得积分 */
data class SignBean(val signDays: List<Int> = emptyList(), val number: Int = 0)

/** 收货地址（isDefault "1" 为默认地址） */
@Parcelize
data class AddressBean(
    val id: String,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val receiverProvince: String? = null,
    val receiverCity: String? = null,
    val receiverRegion: String? = null,
    val receiverAddress: String? = null,
    val isDefault: String? = null,
    val storeId: String? = null
) : Parcelable {
    val isDefault_2: Boolean get() = isDefault == "1"
}

/** 兑换订单：status 1 待发货 2 已完成 3 已取消 4 已终止 */
data class OrderDetailBean(
    val id: String,
    val productName: String? = null,
    val productCover: String? = null,
    val integralAmount: Int = 0,
    val count: Int = 0,
    val status: String? = null,
    val orderCreateTime: String? = null,
    val receiverName: String? = null,
    val receiverPhone: String? = null,
    val receiverAddress: String? = null
)

/** 下单结果 */
data class PayResultModel(val id: String?, val integralAmount: Int = 0)
