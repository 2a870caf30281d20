/*
 * Adds the Authorization and tenant headers to every outgoing request, and token and userId while
 * a user is logged in. Each value is read anew for every request.
 */
package com.welmenia.media.network.interceptor

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import okhttp3.Interceptor
import okhttp3.Response

object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Starts from the request's own headers and uses add, so existing headers are kept and a
        // header with the same name is sent twice.
        val build = request.headers.newBuilder()
            .add("Authorization", GlobalConfig.instance.authorization)
            .add("tenant", GlobalConfig.instance.tenant)
        if (UserSaved.isLogin()) {
            build.add("token", UserSaved.getToken())
                .add("userId", UserSaved.getUserId())
        }
        val headers = build.build()
        return chain.proceed(
            request.newBuilder()
                .headers(headers)
                .build()
        )
    }
}
