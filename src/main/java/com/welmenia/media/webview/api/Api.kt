/*
 * Declares the endpoint that returns the app download page address. Also provides a service getter
 * that calls Spider.create with the configured base URL each time it is read.
 */
package com.welmenia.media.webview.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.webview.model.AppDownloadModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET

interface WebviewService {

    /**
     * 应用下载页地址（网页栏目截图分享时生成二维码）
     */
    @GET("api/layout/client/appUpgradeClient/getAppDownloadUrl")
    fun getAppDownloadUrl(): Flow<BaseModel<AppDownloadModel>>
}

object Api {
    /**
     * Not cached: every access builds the service again.
     */
    val service: WebviewService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, WebviewService::class.java)
}
