/*
 * Splash ad list with its paging interval. intervalTime gives the seconds per page: 5 stays 5,
 * while null, 0 or -2 fall back to 3.
 */
package com.welmenia.media.main.model

import java.io.Serializable

/**
 * 开屏广告列表；interval 为每页展示秒数
 */
data class AdModel(
    val interval: Int?,
    val voList: List<AdItem>?
) {
    /** 每页展示时长（秒），未配置时为 3 秒 */
    fun intervalTime(): Long = (interval?.takeIf { it > 0 } ?: 3).toLong()
}

data class AdItem(
    val id: String?,
    val name: String?,
    val imageUrl: String?,
    val isAdvertisement: Boolean?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?
) : Serializable
