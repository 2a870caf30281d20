/*
 * Builds the center service from the current base URL and wraps the blocking mine-page call in a
 * single-item Flow.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.CenterModel
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 个人中心接口：每次读取按当前的 baseUrl 创建
 */
object Api {
    val service: CenterService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, CenterService::class.java)

    /** 我的页面信息（Flow 版） */
    fun getMinePage(): Flow<BaseModel<CenterModel>> =
        flow { emit(service.getMinePageInfo().blockingFirst()) }.flowOn(Dispatchers.IO)
}
