/*
 * Retrofit interface for the backend endpoints: login and tokens, comments, likes and collections,
 * view and share counts, follows, points, protocols, popups, app upgrades and tenants. Return
 * types mix RxJava Observable, coroutine Flow and Deferred, so the Retrofit instance that creates
 * it needs a call adapter for each. @JvmSuppressWildcards keeps map bodies typed as plain
 * Map<String, Object> rather than wildcard types that the body converter might not resolve. Paths
 * starting with a slash resolve from the host root, dropping any path in the base URL, while those
 * without one are appended to the base URL's path.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.model.UserStatusInfo
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ColumnPopupModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.GroupStatistics
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.ReadCountModel
import com.welmenia.media.style.model.ReplyInfoCommentPage
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.UpgradeModel

import io.reactivex.Observable

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 网络请求的接口
 */
interface ApiService {
    /**
     * 登录授权 登录
     *@param params targetUrl、passWord(MD5加密)、account、safeCode
     */
    @POST("/api/oauth/client/anno/authcode")
    fun authCode(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<AuthCodeModel>>

    /**
     * 登录授权 刷新token
     *@param params refreshToken、safeCode
     */
    @POST("/api/oauth/client/anno/refreshToken")
    fun refreshToken(@Body params: Map<String, @JvmSuppressWildcards String?>): Observable<BaseModel<UserInfo>>

    /**
     * 一键登录，根据token获取手机号
     */
    @POST("/api/oauth/client/anno/phoneOneKeyLogin")
    fun oneKeyLogin(@Body params: RequestBody): Flow<BaseModel<UserInfo>>

    /**
     * 第三方登录
     *@param params token、 type: 1 qq,2微信,3微博,4 苹果；
     */
    @POST("/api/oauth/client/anno/thirdPartyLogin")
    fun thirdPartyLogin(@Body params: RequestBody): Flow<BaseModel<UserInfo>>

    /**
     * 绑定第三方信息
     */
    @POST("/api/oauth/client/user/bindThirdPartyInfo")
    fun bindThirdPartyInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<String>>

    /**
     * 解绑第三方信息
     */
    @POST("/api/oauth/client/user/unBindThirdPartyInfo")
    fun unBindThirdPartyInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<String>>

    /**
     * 保存阅读记录
     *@param params {clientId,channelCode,infoId,infoType,viewStatus(是否为阅读状态)}
     */
    @POST("api/interact/client/history/save")
    fun saveViewHistory(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Boolean>>

    /**
     * 获取评论列表
     *@param params {page:{current:1,pageSize:10},replyInfoId:'',type:'1'}
     */
    @POST("api/interact/client/comment/getInfoCommentList")
    fun getCommentList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ReplyInfoCommentPage>>

    /**
     * 新增评论/回复评论
     *@param params type replyInfoId infoType content targetCommentId targetUserId freedom
     */
    @POST("api/interact/client/comment/addCommentOrReply")
    fun addCommentOrReply(@Body params: CommentParamModel): Observable<BaseModel<String>>

    /**
     * 获取评论详情
     *@param params commentId clientId
     */
    @POST("api/interact/client/comment/getInfoCommentDetail")
    fun getInfoCommentDetail(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<CommentList>>

    /**
     * 查询是否已点赞收藏
     *@param params clientId,infoType,targetId
     */
    @POST("api/interact/client/interaction/interactiveStatistics")
    fun getInteractionStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<InteractiveModel>>

    /**
     * 评论点赞/取消点赞
     *@param params clientId,commentId
     */
    @POST("api/interact/client/interaction/likeStatusUpdate")
    fun updateLikeStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<LikeStatusModel>>

    /**
     * Takes the same map body and returns the same LikeStatusModel as updateLikeStatus, but posts
     * to the newsLikeStatusUpdate endpoint instead. Its path has no leading slash, so it is
     * resolved relative to the base URL's path.
     */
    @POST("api/interact/client/interaction/newsLikeStatusUpdate")
    fun repeatLikeStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<LikeStatusModel>>

    /**
     * 获取协议
     */
    @GET("api/interact/client/protocol/getByType")
    fun getProtocol(@QueryMap params: Map<String, @JvmSuppressWildcards String?>): Observable<BaseModel<ProtocolModel>>

    /**
     * 删除评论
     */
    @POST("api/interact/client/interaction/delComment")
    fun deleteComment(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<String>>

    /**
     * 用户详情
     */
    @GET("/api/oauth/client/user/getUserDetail")
    fun getUserStatusInfo(): Observable<BaseModel<UserStatusInfo>>


    /**
     * 更新收藏状态
     */
    @POST("api/interact/client/interaction/updateCollectStatus")
    fun updateCollectStatus(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<String>>

    /**
     * 新闻查看数量增加接口
     *@param params clientId,columnId,channelCode,infoType,infoId(新闻id)
     */
    @POST("api/interact/client/interaction/incrViewNum")
    fun addReadCount(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ReadCountModel>>

    /**
     * 新闻分享数量增加接口
     *@param params clientId,columnId,channelCode,infoType,infoId(新闻id)
     */
    @POST("api/interact/client/interaction/incrShareNum")
    fun addShareCount(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<ReadCountModel>>

    /**
     * 获取中间页信息
     */
    @GET("api/content/client/advertisement/getPopupByNodeId")
    fun getPopupByNodeId(@QueryMap params: Map<String, @JvmSuppressWildcards String?>): Observable<BaseModel<ColumnPopupModel>>

    /**
     * 关注
     */
    @POST("api/interact/client/userRelation/save")
    fun userRelationSave(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<String>>

    /**
     * 获取我的积分
     */
    @GET("api/mall/client/integralRecord/getMyIntegral")
    fun getMyIntegral(): Observable<BaseModel<String>>

    /**
     * 新增积分接口
     *@param params clientId,ruleId,integral,operator
     */
    @POST("api/mall/client/integralRecord/addIntegralRecord")
    fun addIntegralRecord(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<String>>

    /**
     * 取消关注
     */
    @POST("api/interact/client/userRelation/removeOne")
    fun userRelationRemove(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<String>>

    /**
     * 获取app最新版本
     *@param params appType(0安卓), versionCodeOfAndroid
     */
    @GET("api/layout/client/appUpgradeClient/getAppUpgradeInfo")
    fun getAppUpgradeInfo(@QueryMap params: Map<String, String>): Flow<BaseModel<UpgradeModel>>

    /**
     * Hits the same interactiveStatistics endpoint as getInteractionStatus but returns a Deferred,
     * which coroutine callers await to get the result. Unlike that method, its map accepts null
     * values; how they are written into the request body depends on the converter's own settings.
     */
    @POST("api/interact/client/interaction/interactiveStatistics")
    fun getInteractionStatusAsync(@Body params: Map<String, @JvmSuppressWildcards Any?>): Deferred<BaseModel<InteractiveModel>>

    /**
     * 获取租户
     */
    @GET("/api/tenant/tenant/getTenantByAreaCode")
    fun getTenantByAreaCode(@QueryMap params: Map<String, String>): Observable<BaseModel<TenantModel>>

    /**
     * 获取新租户的token
     */
    @POST("/api/oauth/client/anno/getNewTenantToken")
    fun getNewTenantToken(@Body params: Map<String, String>): Observable<BaseModel<UserInfo>>

    /**
     * 批量查内容状态
     *@param params 内容id
     */
    @POST("/api/interact/client/interaction/interactiveStatisticsList")
    fun getContentStatistics(@Body params: List<String>): Flow<BaseModel<List<ContentStatistics>>>

    /**
     * 批量查矩阵内容状态
     *@param params 内容id
     */
    @POST("/api/content/client/groupClient/getGroupInteractData")
    fun getGroupStatistics(@Body params: List<String>): Flow<BaseModel<List<GroupStatistics>>>
}
