/*
 * Runs before each route is opened. Mall pages first request a refresh of the user's integral, and
 * content detail pages report a read count. Every route is then handed to the callback, and this
 * still happens when the side request throws.
 */
package com.welmenia.media.style.common

import com.welmenia.media.style.api.DefaultApiRepository
import com.therouter.router.RouteItem

internal object SetAllRouterInterceptorLambda : ((RouteItem, (RouteItem) -> Unit) -> Unit) {
    override fun invoke(routeItem: RouteItem, callback: (RouteItem) -> Unit) {
        when (routeItem.path) {
            "/mall/earnIntegral",
            "/mall/goodsDetail",
            "/mall/pay",
            "/mall/signIn",
            "/mall/main" -> {//商城相关页面都需要更新积分
                // getMyIntegral gets an empty callback, so its result is not awaited before
                // navigating; the catch keeps navigation going if the call throws.
                try {
                    DefaultApiRepository.instance.getMyIntegral { }
                    callback(routeItem)
                } catch (e: Exception) {
                    callback(routeItem)
                }
            }
            "/news/detail",
            "/video/detail",
            "/platform/apply/detail",
            "/platform/social/detail",
            "/news/headline",
            "/platform/report/detail",
            "/news/atlas",
            "/news/topic",
            "/news/live_detail",
            "/news/detailH5",
            "/video/ad" -> {//内容详情页上报阅读数
                try {
                    val jumpId = routeItem.getExtras().getString("jumpId")
                    val contentType = routeItem.getExtras().getInt("contentType", -1)
                    // A read is reported only for a non-empty jumpId and a contentType in 1..999.
                    // A missing contentType reads as -1 and skips reporting, as do 0 and 1000.
                    if (jumpId.isNullOrEmpty().not() && contentType in 1..999) {
                        DefaultApiRepository.instance.addReadCount(jumpId!!, contentType)
                    }
                    callback(routeItem)
                } catch (e: Exception) {
                    callback(routeItem)
                }
            }

            else -> {//其他页面无需处理
                // Routes not listed reach the callback untouched.
                callback(routeItem)
            }
        }
    }
}
