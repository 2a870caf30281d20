/*
 * Suspend helpers for the launch requests: each fetch awaits a Deferred call on Api.service, and
 * result awaits a list of such calls together. awaitAll fails as soon as any of them fails.
 */
package com.welmenia.media.main.viewmodels

import com.welmenia.media.main.api.Api
import com.welmenia.media.main.model.AdModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.utils.Protocol
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

/** 安装提示协议（隐私政策）的当前版本 */
internal suspend fun fetchProtocol(): BaseModel<ProtocolModel> =
    Api.service.getProtocolAsync(Protocol.AGREEMENT_INSTALL).await()

/**
 * Same request as fetchProtocol under a shorter name.
 */
internal suspend fun protocol(): BaseModel<ProtocolModel> = fetchProtocol()

/** 开屏广告列表 */
internal suspend fun fetchAdvertisement(): BaseModel<AdModel> = Api.service.getAdAsync().await()

/** 等待全部请求 */
internal suspend fun List<Deferred<BaseModel<*>>>.result(): List<BaseModel<*>> = awaitAll()
