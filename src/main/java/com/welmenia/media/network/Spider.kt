/*
 * Builds Retrofit service proxies over an OkHttp client set up here, and separately configures the
 * global client of the Net library. Each create call makes a new Retrofit and a new OkHttpClient,
 * and the GlobalConfig interceptor list is read at that moment, so interceptors registered later
 * don't reach services already created. On the Retrofit client, application interceptors run in
 * the order they are added: headers first, then global ones, then the debug logger.
 */
package com.welmenia.media.network

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.drake.net.NetConfig
import com.drake.net.cookie.PersistentCookieJar
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.convert.GsonConverter
import com.welmenia.media.network.dns.DnsStrategy
import com.welmenia.media.network.factroy.CoroutineCallAdapterFactory
import com.welmenia.media.network.factroy.FlowCallAdapterFactory
import com.welmenia.media.network.factroy.NullOnEmptyConverterFactory
import com.welmenia.media.network.interceptor.HeaderInterceptor
import me.whamu2.httplogginginterceptor.DefaultHttpLoggingInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object Spider {
    fun <T> create(
        baseUrl: String,
        service: Class<T>,
    ): T {
        // Converter factories are tried in the order added, so NullOnEmptyConverterFactory sees
        // each response type before Gson does; call adapters work the same way, and the first
        // factory that accepts a method's return type wins.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl.toHttpUrl())
            .client(defaultOkHttpClient())
            .addConverterFactory(
                NullOnEmptyConverterFactory.create()
            )
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()
            )
            .addCallAdapterFactory(
                CoroutineCallAdapterFactory.create()
            )
            .addCallAdapterFactory(
                FlowCallAdapterFactory.create()
            )
            .build()
        return retrofit.create(service)
    }

    private fun defaultOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .run {
                writeTimeout(60L, TimeUnit.SECONDS)
                readTimeout(60L, TimeUnit.SECONDS)
                connectTimeout(60L, TimeUnit.SECONDS)
                //DNS优选
                dns(DnsStrategy.FIRST_IPV4)
                // Added first, so the auth headers are already on the request when the global
                // interceptors and the debug logger see it.
                addInterceptor(HeaderInterceptor)
                //如果有填写全局配置自定义拦截器，则添加拦截器
                GlobalConfig.instance.run { interceptors }.forEach {
                    addInterceptor(it)
                }

                // HttpLogging Middleware
                if (AppUtils.isAppDebug()) {
                    // Added last among the interceptors here, so in debug builds it logs the
                    // request with every header the earlier interceptors put on.
                    addInterceptor(DefaultHttpLoggingInterceptor(DefaultHttpLoggingInterceptor.Level.ALL))
                }
                retryOnConnectionFailure(true)
            }
            .build()
    }

    /**
     * 请求配置初始化
     */
    fun initNet(context: Context) {
        // Sets up the Net library's own client with the same 60-second timeouts. It gets only
        // logging, cookies and the Gson converter, not HeaderInterceptor or the GlobalConfig
        // interceptors, so requests sent through it carry none of those headers.
        NetConfig.initialize(baseUrl = "https://baidu.com/", context = context) {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            setDebug(AppUtils.isAppDebug())
            if (AppUtils.isAppDebug()) {
                addInterceptor(DefaultHttpLoggingInterceptor(DefaultHttpLoggingInterceptor.Level.ALL))
            }
            // 开启cookie的本地自动缓存
            cookieJar(PersistentCookieJar(context))
            // 默认返回json解析
            setConverter(GsonConverter())
        }
    }
}
