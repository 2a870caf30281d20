/*
 * Gives platform screens their request interface; the object keeps no state of its own.
 */
package com.welmenia.media.platform.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.Spider

/** 市民平台接口：每次读取按当前的 baseUrl 创建 */
object Api {
    val service: PlatformService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, PlatformService::class.java)
}
