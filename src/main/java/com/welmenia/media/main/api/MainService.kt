/*
 * Retrofit interface for the main host. It mixes suspend functions with Flow and Deferred return
 * types; Retrofit handles suspend itself, but the other two need call adapters registered wherever
 * the service is built.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.AdModel
import com.welmenia.media.main.model.BottomModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface MainService {

    @GET("api/content/client/unifiedConfiguration/getUnifiedConfiguration")
    suspend fun getConfiguration(@Query("tenant") tenantCode: String): BaseModel<Configs>

    /**
     * Because the path starts with a slash, Retrofit resolves it against the host root and drops
     * any path segments in the base URL.
     */
    @GET("/api/tenant/client/getByCode")
    suspend fun getLogoByTenant(@Query("code") tenantCode: String): BaseModel<LogoModel>

    @POST("api/content/client/skinClient/info")
    suspend fun getAppSkinInfo(): BaseModel<SkinModel>

    /**
     * The tenant travels as a raw RequestBody, so the caller must build its content and media
     * type.
     */
    @POST("api/layout/client/nodeClient/node")
    fun getBottomTab(@Body tenant: RequestBody): Flow<BaseModel<List<BottomModel>>>

    @POST("api/layout/client/configureClient/queryAdvertisementList")
    fun getAdAsync(): Deferred<BaseModel<AdModel>>

    /**
     * The type value is sent as the query parameter, for example type=2 gives getByType?type=2.
     */
    @GET("api/interact/client/protocol/getByType")
    fun getProtocolAsync(@Query("type") type: Int): Deferred<BaseModel<ProtocolModel>>
}
