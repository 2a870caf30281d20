/*
 * Declares the Retrofit endpoints used for sign-in and account set-up: protocol text, third-party,
 * account and phone login, verification codes, account and password checks, registration or
 * password reset, and user tags. ApiLogin builds this interface and supplies the arguments for
 * each of these methods.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.ProtocolModel
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Every call except getProtocol posts a ready-made RequestBody; getProtocol is a GET whose map
 * entries are encoded as URL query parameters. accountLogin is the only suspend method, so
 * Retrofit returns the model directly and throws on failures such as a non-2xx response instead of
 * emitting through a Flow.
 */
interface LoginService {

    //协议获取
    @GET("/api/interact/client/protocol/getByType")
    fun getProtocol(
        @QueryMap body: Map<String, String>
    ): Flow<BaseModel<ProtocolModel>>

    //登录（三方登录）
    @POST("/api/oauth/client/anno/thirdPartyLogin")
    fun thirdPartyLogin(
        @Body body: RequestBody
    ): Flow<BaseModel<UserInfo>>


    //登录（账号登录）
    @POST("/api/oauth/client/anno/accountLogin")
    suspend fun accountLogin(
        @Body body: RequestBody
    ): BaseModel<UserInfo>

    //登录（手机号登录）
    @POST("/api/oauth/client/anno/phoneLogin")
    fun phoneLogin(
        @Body body: RequestBody
    ): Flow<BaseModel<UserInfo>>

    //获取验证码
    @POST("/api/oauth/client/anno/authcode")
    fun authCode(
        @Body body: RequestBody
    ): Flow<BaseModel<AuthCodeModel>>

    //校验用户名
    @POST("/api/oauth/client/anno/checkAccount")
    fun checkAccount(
        @Body body: RequestBody
    ): Flow<BaseModel<String>>

    //校验密码
    @POST("/api/oauth/client/anno/checkPassword")
    fun checkPassword(
        @Body body: RequestBody
    ): Flow<BaseModel<String>>

    //注册、忘记密码
    @POST("/api/oauth/client/anno/dealAccount")
    fun dealAccount(
        @Body body: RequestBody
    ): Flow<BaseModel<UserInfo>>

    //获取标签列表
    @POST("/api/authority/client/clientUserLabel/listUserLabel")
    fun getUserTagList(
        @Body body: RequestBody
    ): Flow<BaseModel<ArrayList<TopicContent>>>

    //选择标签
    @POST("/api/authority/client/clientUserLabel/setUserLabel")
    fun updateUserTag(
        @Body body: RequestBody

    ): Flow<BaseModel<String>>

}
