/*
 * Unwraps server replies of type BaseModel for RxJava Observables and coroutine Flows. Every reply
 * with a non-empty tenant domain has that domain saved, and failed replies become errors built by
 * failure(). On the Observable side, generateData and generateBaseData both build on errorCompat.
 * On the Flow side, generateDataFlow builds on generateBaseDataFlow, which on a session timeout
 * clears stored data and opens login, guarded by the shared counter times.
 */
package com.welmenia.media.style.base

import com.welmenia.media.exception.ApiException
import com.welmenia.media.exception.BlacklistException
import com.welmenia.media.exception.TokenException
import com.welmenia.media.model.BaseModel
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.utils.MMKVHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

const val ERROR_SESSION_TIME_OUT = 40001
const val ERROR_SESSION_LOST_TOKEN = 40003
const val ERROR_SESSION_TOKEN_ERROR = 40005
/**
 * Blacklist replies map to BlacklistException in failure().
 */
const val ERROR_SESSION_BLACKLIST = 40007

/**
 * Observable 线程切换
 */
fun <T> Observable<BaseModel<T>>.switch_(): Observable<BaseModel<T>> = this.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

/**
 * Upstream runs on IO and results arrive on the main thread; failed replies are swapped for an
 * error, so downstream sees only successful models.
 */
private fun <T> Observable<BaseModel<T>>.errorCompat(): Observable<BaseModel<T>> = this.subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .flatMap {
        // This runs before the success check, so the domain is saved even from a failed reply.
        it.tenantDomainName?.run {
            if (isNotEmpty()) {
                MMKVHelper.instance.setDomain(it.tenantDomainName)
            }
        }
        if (!it.isSuccess()) {
            return@flatMap Observable.error(it.failure())
        }
        return@flatMap Observable.just(it)
    }

/**
 * The error for a failed reply. Only a timeout maps to TokenException; 40003 and 40005 fall
 * through to ApiException with the server message.
 */
private fun BaseModel<*>.failure(): Throwable = when (getCode()) {
    ERROR_SESSION_TIME_OUT -> TokenException
    ERROR_SESSION_BLACKLIST -> BlacklistException
    else -> ApiException(getMsg())
}

/**
 * 网络数据中转
 */
fun <T> Observable<BaseModel<T>>.generateData(): Observable<T> = this.errorCompat()
    .flatMap {
        // A successful reply with null data still errors, carrying the server message.
        if (it.getData() == null) {
            return@flatMap Observable.error(NullPointerException(it.getMsg()))
        } else {
            return@flatMap Observable.just(it.getData()!!)
        }
    }
    .observeOn(AndroidSchedulers.mainThread())

/**
 * 网络数据中转
 */
fun <T> Observable<BaseModel<T>>.generateBaseData(): Observable<BaseModel<T>> = this.errorCompat()
    .observeOn(AndroidSchedulers.mainThread())

/**
 * 网络数据中转 （Flow版）
 */
fun <T> Flow<BaseModel<T>>.generateDataFlow(interceptTokenTimeout: Boolean = true): Flow<T> {
    return generateBaseDataFlow(interceptTokenTimeout)
        .map {
            if (!it.isSuccess()) {
                throw it.failure()
            }
            it.getData()!!
        }
}

/**
 * 网络数据中转 baseModel（Flow版）
 */
fun <T> Flow<BaseModel<T>>.generateBaseDataFlow(
    interceptTokenTimeout: Boolean = true
): Flow<BaseModel<T>> {
    // flowOn moves only the upstream to IO; the map below runs in the collector's context.
    return flowOn(Dispatchers.IO)
        .map {
            val baseModel = it
            baseModel.tenantDomainName?.run {
                if (isNotEmpty()) {
                    MMKVHelper.instance.setDomain(baseModel.tenantDomainName)
                }
            }
            // The timeout reply is still emitted afterwards, so generateDataFlow goes on to throw
            // TokenException for it.
            if (interceptTokenTimeout && baseModel.getCode() == ERROR_SESSION_TIME_OUT) {
                // Nothing here resets times, so only the first timeout opens login.
                if (times < 1) {
                    times++
                    withContext(Dispatchers.Main.immediate) {
                        MMKVHelper.instance.clear()
                        startLogin { }
                    }
                }
            }
            it
        }
}

// Number of times the login screen has been opened after a session timeout
var times = 0
