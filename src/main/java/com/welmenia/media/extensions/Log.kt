/*
 * Extension functions that log a nullable string through LogUtils at debug, info or error level,
 * and only in a debuggable build. The Tag variants default to the TAG constant.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils

private const val TAG = "SCTV"

fun String?.debug() {
    if (AppUtils.isAppDebug()) LogUtils.d(this)
}

fun String?.debugTag(tag: String = TAG) {
    if (AppUtils.isAppDebug()) LogUtils.dTag(tag, this)
}

fun String?.info() {
    if (AppUtils.isAppDebug()) LogUtils.i(this)
}

fun String?.infoTag(tag: String = TAG) {
    if (AppUtils.isAppDebug()) LogUtils.iTag(tag, this)
}

fun String?.error() {
    if (AppUtils.isAppDebug()) LogUtils.e(this)
}

fun String?.errorTag(tag: String = TAG) {
    if (AppUtils.isAppDebug()) LogUtils.eTag(tag, this)
}

/**
 * The same logs called as plain functions: `error(e.message)` logs, it does not throw.
 */
@JvmName("debugMessage")
fun debug(message: String?) = message.debug()

/**
 * The JVM names stop these top-level functions from clashing with the same-named extension
 * functions on the JVM.
 */
@JvmName("errorMessage")
fun error(message: String?) = message.error()
