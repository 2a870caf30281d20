/*
 * Turns an OkHttp response into the type Net asks for: the Response itself, its body as text, or
 * an object Gson parses from the body.
 */
package com.welmenia.media.network.convert

import com.drake.net.convert.NetConverter
import com.google.gson.Gson
import okhttp3.Response
import java.lang.reflect.Type

/**
 * Net 的默认解析：String 与响应体直接返回，其余按 Gson 解析 JSON
 */
class GsonConverter : NetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return when (succeed) {
            Response::class.java -> response as R
            String::class.java -> response.body?.string() as R?
            else -> response.body?.charStream()?.use { gson.fromJson<R>(it, succeed) }
        }
    }

    companion object {
        private val gson = Gson()
    }
}
