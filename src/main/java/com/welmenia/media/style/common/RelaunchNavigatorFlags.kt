/*
 * Makes a router navigation open its target in a fresh task after clearing the existing one,
 * leaving no earlier screens behind.
 */
package com.welmenia.media.style.common

import android.content.Intent

import com.therouter.router.Navigator

/**
 * describe : 重启时新建任务栈并清空原有任务栈
 */
internal object RelaunchNavigatorFlags : (Navigator) -> Unit {
    override fun invoke(navigator: Navigator) {
        navigator.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
