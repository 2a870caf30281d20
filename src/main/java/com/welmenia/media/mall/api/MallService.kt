/*
 * Declares the Retrofit endpoints for the points mall: sign-in, products, points history, shipping
 * addresses and point orders. Most calls return RxJava Observables, while getAddressList and
 * addIntegralMallOrder return Flow, so the Retrofit instance needs call adapters for both. Every
 * response is wrapped in BaseModel. Request bodies come as a Map, a prebuilt RequestBody or a
 * typed model, depending on the endpoint.
 */
package com.welmenia.media.mall.api

import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.IntegralModel
import com.welmenia.media.mall.model.OrderDetailBean
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.mall.model.PayResultModel
import com.welmenia.media.mall.model.SignBean
import com.welmenia.media.model.BaseModel
import com.welmenia.media.style.model.OrderCreaterModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Keeps Kotlin from emitting wildcard generic types such as Map<String, ? extends Object> in the
 * Java signatures Retrofit reads by reflection.
 */
@JvmSuppressWildcards
interface MallService {

    /**
     * The query map defaults to empty, so the call can be made with no arguments.
     */
    @GET("/api/mall/client/integralRecord/getMySignInData")
    fun getMySignInData(@QueryMap body: Map<String, String> = emptyMap()): Observable<BaseModel<SignBean>>

    /**
     * The caller builds and encodes the RequestBody itself; no converter is applied to it.
     */
    @POST("/api/mall/client/integralRecord/userSignIn")
    fun signIn(@Body body: RequestBody): Observable<BaseModel<String>>

    @POST("/api/mall/client/product/getProductPageData")
    fun getIntegralMallGoods(
        @Body body: Map<String, Any>
    ): Observable<BaseModel<PagedModel<GoodsModel>>>

    /**
     * Each map value is sent as a query parameter through its string form.
     */
    @GET("/api/mall/client/product/getProductDetail")
    fun getProductDetail(@QueryMap map: Map<String, Any>): Observable<BaseModel<GoodsModel>>

    @POST("/api/mall/client/integralRecord/getEarnPointPageData")
    fun getEarnPointPageData(@Body body: Map<String, Any>): Observable<BaseModel<IntegralModel>>

    /**
     * The body defaults to empty; callers leave it out when no paging or filter fields are needed.
     */
    @POST("/api/mall/client/userAddress/getUserAddressPageData")
    fun getAddressList(@Body body: Map<String, Any> = emptyMap()): Flow<BaseModel<PagedModel<AddressBean>>>

    @POST("/api/mall/client/userAddress/addUserAddress")
    fun addAddress(@Body body: RequestBody): Observable<BaseModel<String>>

    @POST("/api/mall/client/userAddress/updateUserAddress")
    fun updateAddress(@Body body: RequestBody): Observable<BaseModel<String>>

    @POST("/api/mall/client/userAddress/deleteUserAddress")
    fun deleteAddress(@Body body: Map<String, Any>): Observable<BaseModel<String>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * while the others resolve from the host root.
     */
    @POST("api/mall/client/payOrder/addPayOrder")
    fun addIntegralMallOrder(@Body body: OrderCreaterModel): Flow<BaseModel<PayResultModel>>

    /**
     * The body defaults to empty, as with the address list.
     */
    @POST("/api/mall/client/payOrder/getUserPayOrderPage")
    fun getIntergralMallOrder(
        @Body body: Map<String, Any> = emptyMap()
    ): Observable<BaseModel<PagedModel<OrderDetailBean>>>

    @POST("/api/mall/client/payOrder/getUserPayOrderDetail")
    fun getIntegralMallOrderInfo(@Body body: Map<String, Any>):
            Observable<BaseModel<OrderDetailBean>>

    @POST("/api/mall/client/payOrder/cancelPayOrder")
    fun cancelIntegralMallOrder(@Body body: Map<String, Any>): Observable<BaseModel<String>>
}
