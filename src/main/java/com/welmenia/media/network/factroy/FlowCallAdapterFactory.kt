/*
 * Lets a Retrofit service method return Flow<T>. get accepts only Flow return types and reports
 * the inner type as the body type. adapt returns a cold flow that, on each collection, enqueues a
 * fresh copy of the call, emits its one body and completes. A non-2xx response fails the flow with
 * HttpException, and a network error is rethrown to the collector.
 */
package com.welmenia.media.network.factroy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Retrofit 接口返回 Flow<T>：每次收集发出一次请求并发射响应体；非 2xx 以 HttpException 结束
 */
class FlowCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Flow<T> = flow {
            // Suspends the collector until the callback resumes it with the body or an exception.
            emit(suspendCancellableCoroutine { continuation ->
                val request = call.clone()
                // Cancelling the collector cancels the request in flight.
                continuation.invokeOnCancellation { request.cancel() }
                request.enqueue(object : Callback<T> {
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        continuation.resumeWithException(t)
                    }

                    @Suppress("UNCHECKED_CAST")
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        if (response.isSuccessful) {
                            continuation.resume(response.body() as T)
                        } else {
                            continuation.resumeWithException(HttpException(response))
                        }
                    }
                })
            })
        }
    }

    companion object {
        @JvmStatic
        fun create() = FlowCallAdapterFactory()
    }
}
