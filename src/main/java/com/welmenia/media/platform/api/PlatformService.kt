/*
 * Declares the platform endpoints as Retrofit POST calls whose responses arrive as a Flow of
 * BaseModel. Paging, detail and publishing take maps as the body, while groups, topics and ratings
 * take a RequestBody the caller has already built.
 */
package com.welmenia.media.platform.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.model.PlatformListModel
import com.welmenia.media.platform.model.TopicModel
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/** 市民平台：问政、报料、社区的列表、详情、发布，受理机构，话题，评价 */
interface PlatformService {
    /**
     * MutableMap has an invariant value type, so no wildcard reaches the Java signature and no
     * suppression annotation is needed here.
     */
    @POST("api/content/client/questionClient/page")
    fun questionClientpage(@Body params: MutableMap<String, Any>): Flow<BaseModel<PlatformListModel>>

    @POST("api/content/client/questionClient/listGroup")
    fun listGroup(@Body params: RequestBody): Flow<BaseModel<MutableList<GroupMediaId>>>

    @POST("api/content/client/questionClient/getMicroPlatformTopic")
    fun getMicroPlatformTopic(@Body params: RequestBody): Flow<BaseModel<MutableList<TopicModel>>>

    @POST("api/content/client/questionClient/microPlatformDetail")
    fun microPlatformDetail(@Body params: Map<String, String>): Flow<BaseModel<PlatformDetailModel>>

    @POST("api/content/client/questionClient/uploadMinShengRating")
    fun uploadMinShengRating(@Body params: RequestBody): Flow<BaseModel<Any>>

    @POST("api/content/client/questionClient/publishContent")
    fun publishContent(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<Any>>
}
