/*
 * Retrofit declarations for the video endpoints. Both POST a map as the request body. The detail
 * returns a Deferred to await, and a page returns a Flow, both wrapped in BaseModel.
 */
package com.welmenia.media.video.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.video.model.VideoDetailModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoService {
    /**
     * The body needs an "id" entry, which Api.getDetailVideoUrlAsync always supplies.
     */
    @POST("api/content/client/videoClient/getVideoDetail")
    fun getVideoDetailAsync(@Body params: Map<String, String>): Deferred<BaseModel<VideoDetailModel>>

    /**
     * 一页短视频，各带互动数据：id 之后的（无 id 时从头起）；给出 nodeComponentContentId 时是该内容所在组件的视频，
     * first 时从 id 这条起
     */
    @POST("api/content/client/videoClient/getVideoPage")
    fun getVideoPage(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flow<BaseModel<List<VideoDetailModel>>>
}
