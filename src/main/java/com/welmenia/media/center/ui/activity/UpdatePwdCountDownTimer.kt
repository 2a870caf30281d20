/*
 * Counts down on the code button, ticking every second, then restores its text.
 */
package com.welmenia.media.center.ui.activity

import android.os.CountDownTimer

/** 获取验证码按钮的倒计时：每秒显示剩余秒数，结束后恢复原文字并可再次点击 */
class UpdatePwdCountDownTimer(private val activity: UpdatePwdActivity, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000L) {
    /**
     * Captured at construction, before the first tick overwrites it.
     */
    private val originalText = activity.binding.loginBtnCode.text

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds, rounded down: 59,400 ms left shows "59s".
        activity.binding.loginBtnCode.text = "${millisUntilFinished / 1000}s"
    }

    override fun onFinish() {
        activity.binding.loginBtnCode.text = originalText
        activity.binding.loginBtnCode.isEnabled = true
    }
}
