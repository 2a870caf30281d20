package com.welmenia.media.extensions

import android.view.View

import java.util.concurrent.TimeUnit

/**
 * 节流点击，interval 单位为毫秒
 */
/** The same with the default interval, for an action handed over as a value. */
fun View.throttleClick(action: (v: View) -> Unit) = throttleClick(500L, action)

fun View.throttleClick(interval: Long = 500L, action: (v: View) -> Unit) {
    // Clicks inside the interval after an accepted one are ignored; the default is 500 ms.
    setOnClickListener(ThrottleClickListener(interval, TimeUnit.MILLISECONDS, action))
}
