/*
 * Declares the Retrofit endpoints of the dynamic API, whose relative paths resolve against the
 * baseUrl that Api.getService passes to Spider.create. Almost every call returns a Flow of
 * BaseModel; the two search calls return an RxJava Observable instead. Request data takes three
 * forms: an already-encoded RequestBody, a map that the converter serializes into the body, or a
 * map whose entries become query parameters on GET calls. Two declarations, getNewsListFirst and
 * getColumns, post to the same node path and differ only in the list type they expect back.
 */
package com.welmenia.media.news.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.news.model.AtlasModel
import com.welmenia.media.news.model.ChatRoomModel
import com.welmenia.media.news.model.CityModel
import com.welmenia.media.news.model.HeadLineDetailModel
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.model.MoreLiveModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.news.model.NewspaperModel
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ListPagedModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit can only create this interface if the instance it is built on has call adapters for
 * both Flow and Observable, because each method's return type is resolved to an adapter. Paged
 * endpoints such as getNewsListPaged and getSocialPageData take a MutableMap, which is the shape
 * Api builds with PagedCreator and adapt(). The getKingKongSiteMore and getZhengShenPageDataMore
 * declarations here are separate from the Api methods of the same names, which read static files
 * instead.
 */
interface NewsService {
    // 最新
    @POST("api/layout/client/nodeClient/node")
    fun getNewsListFirst(@Body params: RequestBody): Flow<BaseModel<MutableList<ComponentStyleModel>>>

    // 最新分页
    @POST("api/layout/client/nodeClient/getPageRelatedWithCache")
    fun getNewsListPaged(@Body params: MutableMap<String, Any>): Flow<BaseModel<ListPagedModel>>


    // 直播间详情
    @POST("api/content/client/liveClient/getLiveDetail")
    fun liveDetailInfo(@Body params: RequestBody): Flow<BaseModel<LiveDetailModel>>

    // 直播间同类推荐
    @POST("api/content/client/liveClient/listLive")
    fun moreRelatedLives(@Body params: MutableMap<String, Any>): Flow<BaseModel<MoreLiveModel>>

    // 获取直播间历史记录
    @POST("api/interact/client/chat/getLiveChatRecord")
    fun getLiveChatRecord(@Body params: RequestBody): Flow<BaseModel<MutableList<ChatRoomModel>>>


    // 直播间主播信息
    @POST("api/content/client/liveClient/graphics")
    fun getAnchorMessage(@Body params: RequestBody): Flow<BaseModel<MutableList<InLiveDataModel>>>


    // 直播间直播报名
    @POST("api/content/client/interaction/appointLive")
    fun liveAppointment(@Body params: RequestBody): Flow<BaseModel<String>>


    // 直播间发送消息
    @POST("api/interact/client/chat/addLiveChatRecord")
    fun liveSendComment(@Body params: RequestBody): Flow<BaseModel<String>>


    // 顶部轮播图节点
    @POST("api/layout/client/nodeClient/node")
    fun getColumns(@Body params: RequestBody): Flow<BaseModel<List<ComponentStyleModel>>>


    // 相同问题分页查询 type: 3 问政
    @POST("api/content/client/questionClient/pageSocial")
    fun getSocialPageData(@Body params: MutableMap<String, Any>): Flow<BaseModel<ListPagedModel>>

    // 热门搜索
    @GET("api/content/client/search/history/query")
    fun searchHot(): Flow<BaseModel<MutableList<String>>>

    // 搜索
    @POST("api/content/client/search/all/query")
    fun getSearchAll(@Body params: MutableMap<String, Any>): Observable<BaseModel<SearchAllModel>>

    // 搜索(按类型)
    @POST("api/content/client/search/page")
    fun commonSearchByType(@Body params: MutableMap<String, Any>): Observable<BaseModel<SearchModel>>


    //获取详情页相关新闻
    @GET("api/content/client/newsClient/queryNewsRelatedById")
    fun queryNewsRelatedById(@QueryMap map: Map<String, String>): Flow<BaseModel<MutableList<NewsRelatedModel>>>

    // 获取图集详情
    @POST("api/content/client/newsClient/image/info")
    fun getImageSetDetail(@Body params: RequestBody): Flow<BaseModel<AtlasModel>>

    // Mediainfo
    @GET("api/content/client/questionClient/listGroupType")
    fun getMediaListParent(): Flow<BaseModel<MutableList<MediaParentModel>>>

    // MediaChild
    @POST("api/content/client/questionClient/listGroup")
    fun getMediaListChildWithType(@Body params: RequestBody): Flow<BaseModel<MutableList<MediaChildModel>>>

    // 当前日期报纸
    @GET("api/content/client/readingClient/getCurrentReading")
    fun getNewspaper(): Flow<BaseModel<NewspaperModel>>

    // 获取直播回看
    @POST("api/content/client/liveProgramme/getLiveProgrammeList")
    fun getLiveProgrammeList(@Body params: RequestBody): Flow<BaseModel<ArrayList<LookBackModel>>>

    // 查看话题
    @POST("api/content/client/subject/subjectAndPageById")
    fun getTopicPageList(@Body params: MutableMap<String, Any>): Flow<BaseModel<TopicPageModel>>

    // 获取media详情的分页数据
    @POST("api/content/client/groupClient/getGroupContentPage")
    fun getGroupContentPage(@Body params: Map<String, Any>): Flow<BaseModel<MediaInfoPageModel>>

    // 获取media详情
    @GET("api/content/client/groupClient/info")
    fun getMediaDetailInfo(@QueryMap params: Map<String, String>): Flow<BaseModel<MediaInfoModel>>

    // 查询新闻详情数据
    @POST("api/content/client/newsClient/getNewsDetail")
    fun getNewsDetail(@Body params: RequestBody): Flow<BaseModel<NewsDetailModel>>

    // 获取新闻详情内容静态化地址
    @GET("api/content/client/newsClient/getNewsDetailContent")
    fun getNewsDetailContent(@QueryMap params: Map<String, String>): Flow<BaseModel<String>>

    // 查询头条详情数据
    @POST("api/content/client/mictopClient/findMictopDetail")
    fun findMictopDetail(@Body params: RequestBody): Flow<BaseModel<HeadLineDetailModel>>


    // 获取金刚位更多
    @POST("api/layout/client/nodeClient/getKingKongSiteMore")
    fun getKingKongSiteMore(@Body params: RequestBody): Flow<BaseModel<ListPagedModel>>


    // 获取政声更多
    @POST("api/layout/client/nodeClient/getZhengShenPageDataMore")
    fun getZhengShenPageDataMore(@Body params: MutableMap<String, Any>): Flow<BaseModel<ListPagedModel>>


    /**
     * Every entry of the map is sent as a query parameter, so an empty map requests the path with
     * no query at all.
     */
    @GET("api/authority/client/area/getAllCityData")
    fun getAllCityData(@QueryMap params: Map<String, String>): Flow<BaseModel<MutableList<CityModel>>>


}
