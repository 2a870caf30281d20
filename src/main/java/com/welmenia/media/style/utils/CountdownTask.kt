/*
 * Adapts CountDownTimer to two lambdas with a fixed 1000 ms interval; nothing runs until the
 * caller invokes start().
 */
package com.welmenia.media.style.utils

import android.os.CountDownTimer

/**
 * 倒计时（如到直播开始）：每秒 onTick 剩余毫秒，到时 onFinish；离开页面时 cancel
 */
class CountdownTask(millisInFuture: Long, private val tick: (Long) -> Unit, private val finish: () -> Unit) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) = tick(millisUntilFinished)

    override fun onFinish() = finish()
}
