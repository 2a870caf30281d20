/*
 * Kotlin-style listener setters that run a suspend handler in a GlobalScope coroutine, on the main
 * dispatcher by default. Dispatchers.Main posts the coroutine instead of running it at once, so
 * each listener returns before its handler runs. The coroutines are not tied to any lifecycle.
 * Values the framework needs back, for long click and touch, are fixed arguments and cannot come
 * from the handler.
 */
package com.welmenia.media.coroutines

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * 点击时在协程中执行 handler（默认主线程）
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
    }
}

/**
 * 选中项变化时在协程中执行 handler（默认主线程）
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun android.widget.RadioGroup.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(group: android.widget.RadioGroup?, checkedId: Int) -> Unit
) {
    setOnCheckedChangeListener { group, checkedId ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(group, checkedId) }
    }
}

/**
 * 长按时在协程中执行 handler（默认主线程）；includeTouch 时长按消费掉这次触摸，抬起后不再算作单击
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onLongClick(
    context: CoroutineContext = Dispatchers.Main,
    includeTouch: Boolean = false,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnLongClickListener { v ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(v) }
        // Returned at once, before the handler has run.
        includeTouch
    }
}

/**
 * 勾选变化时在协程中执行 handler（默认主线程）
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun android.widget.CompoundButton.onCheckedChange(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(buttonView: android.widget.CompoundButton?, isChecked: Boolean) -> Unit
) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        GlobalScope.launch(context, CoroutineStart.DEFAULT) { handler(buttonView, isChecked) }
    }
}

/**
 * 触摸时在协程中执行 handler（默认主线程）；returnValue 为是否消费这次触摸
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
fun View.onTouch(
    context: CoroutineContext = Dispatchers.Main,
    returnValue: Boolean = false,
    handler: suspend CoroutineScope.(v: View, event: android.view.MotionEvent) -> Unit
) {
    setOnTouchListener { v, event ->
        val copy = android.view.MotionEvent.obtain(event)
        GlobalScope.launch(context, CoroutineStart.DEFAULT) {
            try {
                handler(v, copy)
            } finally {
                // The copy is recycled even if the handler throws.
                copy.recycle()
            }
        }
        // Decided before the handler runs, so the handler cannot change whether the touch is
        // consumed.
        returnValue
    }
}
