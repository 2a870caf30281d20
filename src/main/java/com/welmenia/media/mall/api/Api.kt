/*
 * Builds a new MallService from the current baseUrl on every read of service.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

/**
 * 积分商城接口：每次读取按当前的 baseUrl 创建
 */
object Api {
    val service: MallService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, MallService::class.java)
}
