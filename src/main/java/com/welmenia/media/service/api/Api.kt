/*
 * Retrofit definitions for the service hall and the contact list. Both calls return a Flow of the
 * wrapped response.
 */
package com.welmenia.media.service.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.BaseModel
import com.welmenia.media.network.Spider
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Query

interface ServiceService {

    /**
     * 服务大厅：服务分组
     */
    @GET("api/content/client/serviceClient/listServiceGroup")
    fun getServiceIndex(): Flow<BaseModel<MutableList<ServiceDataModel>>>

    /**
     * 通讯录：名称与电话
     * @param id 通讯录标识（服务的 jumpId）
     */
    @GET("api/content/client/serviceClient/listContacts")
    fun getContacts(@Query("id") id: String?): Flow<BaseModel<MutableList<ServiceItemModel>>>
}

object Api {
    /**
     * This is a getter, not a stored value, so every read calls Spider.create with the current
     * base URL.
     */
    val service: ServiceService
        get() = Spider.create(GlobalConfig.getInstance().baseUrl, ServiceService::class.java)
}
