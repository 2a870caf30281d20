/*
 * Turns the owner's onStart into onForeground and onStop into onBackground; subclasses override
 * these two hooks, which do nothing by default.
 */
package com.welmenia.media.global

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 应用前后台切换（注册到 ProcessLifecycleOwner）
 */
open class GlobalLifecycleObserver : DefaultLifecycleObserver {
    open fun onForeground() {}

    open fun onBackground() {}

    override fun onStart(owner: LifecycleOwner) = onForeground()

    override fun onStop(owner: LifecycleOwner) = onBackground()
}
