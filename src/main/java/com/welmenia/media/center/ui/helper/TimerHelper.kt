/*
 * Wraps an Android CountDownTimer that reports whole seconds left and can be restarted.
 */
package com.welmenia.media.center.ui.helper

import android.os.CountDownTimer

/**
 * 验证码倒计时：每秒把剩余秒数交给 valueOnTick，结束时调用 valueOnFinished
 */
class TimerHelper(
    private val valueOnTick: (seconds: Long) -> Unit,
    private val valueOnFinished: () -> Unit,
    seconds: Long = 60,
) {
    private val timer = object : CountDownTimer(seconds * 1000, 1000) {
        // Rounds up, so 59 998 ms left shows as 60 and 1 ms shows as 1.
        override fun onTick(millisUntilFinished: Long) = valueOnTick((millisUntilFinished + 999) / 1000)

        override fun onFinish() = valueOnFinished()
    }

    fun onStart() {
        // Cancelling first makes a second start restart the countdown from the full length.
        timer.cancel()
        timer.start()
    }

    fun onDestroy() = timer.cancel()
}
