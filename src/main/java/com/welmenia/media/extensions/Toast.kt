/*
 * Shows toasts, skipping null or empty text, and posts work to the main thread.
 */
package com.welmenia.media.extensions

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.ToastUtils

fun toast(message: String?) {
    if (!message.isNullOrEmpty()) ToastUtils.showShort(message)
}

/** The same, with a string resource. */
fun toast(@androidx.annotation.StringRes id: Int) = toast(id.toText())

@JvmName("toastMessage")
fun String?.toast() = toast(this)

fun longToast(message: String?) {
    if (!message.isNullOrEmpty()) ToastUtils.showLong(message)
}

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** 延时 delayMillis 毫秒后在主线程执行 */
fun runOnUIThread(delayMillis: Long = 0, block: () -> Unit) {
    // Always posts, even when called from the main thread, so block runs after the current work
    // finishes.
    mainHandler.postDelayed(block, delayMillis)
}
