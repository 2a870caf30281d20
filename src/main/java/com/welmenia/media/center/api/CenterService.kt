/*
 * Declares the Retrofit endpoints of the personal centre: profile and password changes, phone
 * checks, account cancellation, appointments, help, history, favourites, feedback, invite codes,
 * messages, the block list and comments. Most methods return RxJava Observables, which send their
 * request only when subscribed. getAppointmentList, getHelpCenter and getMessageUnreadCount return
 * Flows instead. Bodies arrive in three forms: prepared RequestBody objects, maps, or parameter
 * models that Retrofit's converter serialises.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.center.model.BlockModel
import com.welmenia.media.center.model.CenterModel
import com.welmenia.media.center.model.HelpCenterModel
import com.welmenia.media.center.model.InviteCodeModel
import com.welmenia.media.center.model.MessageModel
import com.welmenia.media.center.model.MessageUnreadCount
import com.welmenia.media.center.model.MyCommentModel
import com.welmenia.media.center.model.ParamCollectionModel
import com.welmenia.media.center.model.ParamDeleteHistoryModel
import com.welmenia.media.center.model.RecordModel
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CenterService {

    //更新用户详细资料
    @POST("/api/oauth/client/user/updateUserDetail")
    fun updateUserDetail(
        @Body params: RequestBody
    ): Observable<BaseModel<UserInfo>>

    //设置新号码
    @POST("/api/oauth/client/user/checkPhone")
    fun setNewNumber(
        @Body params: RequestBody
    ): Observable<BaseModel<String>>

    //注销账号
    @POST("/api/oauth/client/user/cancelUserAccount")
    fun cancelAccount(
        @Body params: RequestBody
    ): Observable<BaseModel<String>>

    //修改用户密码
    @POST("/api/oauth/client/user/updateUserPwd")
    fun updateUserPwd(@Body params: RequestBody): Observable<BaseModel<Any>>

    //我的页面信息
    @GET("api/layout/personalFunction/client/getAllInfo")
    fun getMinePageInfo(): Observable<BaseModel<CenterModel>>

    //预约列表
    @POST("/api/content/client/appointment/page")
    fun getAppointmentList(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<AppointmentModel>>

    //帮助中心列表
    @POST("/api/interact/client/help/page")
    fun getHelpCenter(@Body params: Map<String, @JvmSuppressWildcards Any>): Flow<BaseModel<HelpCenterModel>>

    //历史浏览列表
    @POST("/api/interact/client/history/page")
    fun getHistoryList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<RecordModel>>

    //删除浏览历史
    @POST("/api/interact/client/history/remove")
    fun deleteViewHistory(@Body params: ParamDeleteHistoryModel): Observable<BaseModel<Boolean>>

    //删除收藏
    @POST("/api/interact/client/usercenter/emptyUserCollectPage")
    fun deleteCollection(@Body params: ParamCollectionModel): Observable<BaseModel<Boolean>>

    //意见反馈
    @POST("/api/interact/client/usercenter/addUserFeedback")
    fun addUserFeedback(@Body params: RequestBody): Observable<BaseModel<Boolean>>

    //获取邀请码
    @POST("/api/layout/client/configureClient/getInviteImageList")
    fun getInviteCode(): Observable<BaseModel<InviteCodeModel>>

    //获取消息列表
    @POST("/api/interact/client/messageClient/page")
    fun getMessageList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<MessageModel>>

    //获取消息未读数量
    @GET("/api/interact/client/messageClient/getUnreadCount")
    fun getMessageUnreadCount(): Flow<BaseModel<MessageUnreadCount>>

    //获取用户收藏列表
    @POST("/api/interact/client/usercenter/getUserCollectPage")
    fun getUserCollectPage(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<RecordModel>>

    //用户黑名单
    @POST("/api/interact/client/userRelation/getByUserId")
    fun getUserRelationList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<BlockModel>>

    //获取我的评论
    @POST("/api/interact/client/comment/getMyCommentPageData")
    fun getMyCommentList(@Body params: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<MyCommentModel>>

    //清空消息列表
    @POST("/api/interact/client/messageClient/clear")
    fun clearMessageList(@Body params: Map<String, @JvmSuppressWildcards Any> = emptyMap()): Observable<BaseModel<String>>

    //全部设置为已读
    @POST("/api/interact/client/messageClient/markRead")
    fun messageAllRead(@Body params: Map<String, @JvmSuppressWildcards Any> = emptyMap()): Observable<BaseModel<String>>

    //我的评论删除自己的评论
    @POST("/api/interact/client/comment/deleteMyComment")
    fun deleteMyComment(@Body params: RequestBody): Observable<BaseModel<String>>
}
