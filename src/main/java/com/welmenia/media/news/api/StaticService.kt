/*
 * Maps the static JSON file layout on the static host to Retrofit GET calls. Each method fills
 * path placeholders, always starting with tenant, so the file name itself carries node, page and
 * id values.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ListPagedModel
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * All calls here are GETs with no body or query.
 */
interface StaticService {
    /**
     * Same URL template as getStaticLayout.
     */
    @GET("static/{tenant}/list/{nodeId}.json")
    fun getColumns(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String,
    ): Flow<BaseModel<List<ComponentStyleModel>>>

    @GET("static/{tenant}/list/{nodeId}.json")
    fun getStaticLayout(
        @Path("tenant") tenant: String,
        @Path("nodeId") nodeId: String
    ): Flow<BaseModel<MutableList<ComponentStyleModel>>>

    /**
     * Three values share one path segment, joined by underscores.
     */
    @GET("static/{tenant}/list/{componentCode}/{nodeId}_{pagedComponentId}_{page}.json")
    fun getStaticLayoutPaged(
        @Path("tenant") tenant: String,
        @Path("componentCode") componentCode: String,
        @Path("nodeId") nodeId: String,
        @Path("pagedComponentId") pagedComponentId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<ListPagedModel>>

    /**
     * Topic pages are numbered files per subject, for example subjectId "s1" with page 2 gives
     * s1_2.json.
     */
    @GET("static/{tenant}/detail/subject/{subjectId}_{page}.json")
    fun getDetailSubjectUrl(
        @Path("tenant") tenant: String,
        @Path("subjectId") subjectId: String,
        @Path("page") page: Int
    ): Flow<BaseModel<TopicPageModel>>

    /**
     * Image set details are read from the images folder.
     */
    @GET("static/{tenant}/detail/images/{jumpId}.json")
    fun getDetailImageSet(
        @Path("tenant") tenant: String,
        @Path("jumpId") jumpId: String,
    ): Flow<BaseModel<AtlasModel>>

    /**
     * News details are read from the news folder.
     */
    @GET("static/{tenant}/detail/news/{newsId}.json")
    fun getDetailNewsUrl(
        @Path("tenant") tenant: String,
        @Path("newsId") newsId: String,
    ): Flow<BaseModel<NewsDetailModel>>


    /**
     * The group detail file has no page suffix.
     */
    @GET("static/{tenant}/detail/groupclient/{groupId}.json")
    fun getDetailGroupUrl(
        @Path("tenant") tenant: String,
        @Path("groupId") groupId: String,
    ): Flow<BaseModel<MediaInfoModel>>


    /**
     * List pages sit beside the detail file, named groupId, an underscore, then the page number.
     */
    @GET("static/{tenant}/detail/groupclient/{groupId}_{page}.json")
    fun getDetailGroupListUrl(
        @Path("tenant") tenant: String,
        @Path("groupId") groupId: String,
        @Path("page") page: Int,
    ): Flow<BaseModel<MediaInfoPageModel>>

}
