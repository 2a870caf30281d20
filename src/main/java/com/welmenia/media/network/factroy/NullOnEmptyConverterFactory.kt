/*
 * Sends empty response bodies to null and every other body to the converter after it, so it must
 * be added before the parsing converter.
 */
package com.welmenia.media.network.factroy

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 空响应体解析为 null，其余交给后面的转换器
 */
class NullOnEmptyConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // Only length 0 counts as empty; an unknown length of -1 still goes to the delegate.
        return Converter<ResponseBody, Any?> { body -> if (body.contentLength() == 0L) null else delegate.convert(body) }
    }

    companion object {
        @JvmStatic
        fun create() = NullOnEmptyConverterFactory()
    }
}
