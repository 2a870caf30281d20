// Stand-in for Drake Net's Interval (not served by the registry): a countdown/count-up timer on the main thread
// that ticks every period from start to end, then finishes; bound to a lifecycle it stops when that is destroyed.
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(
    private val end: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val start: Long = 0,
    private val initialDelay: Long = period
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<Interval.(Long) -> Unit>()
    private val finishers = mutableListOf<Interval.(Long) -> Unit>()
    private val countDown = start > end
    var count: Long = start
        private set
    var running = false
        private set

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            count = if (countDown) count - 1 else count + 1
            subscribers.forEach { it(count) }
            if (count == end) {
                running = false
                finishers.forEach { it(count) }
            } else {
                handler.postDelayed(this, unit.toMillis(period))
            }
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit) = apply { subscribers.add(block) }

    fun finish(block: Interval.(Long) -> Unit) = apply { finishers.add(block) }

    fun life(owner: LifecycleOwner) = apply {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = cancel()
        })
    }

    fun start() = apply {
        if (running) return@apply
        running = true
        count = start
        subscribers.forEach { it(count) }
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    /** Stops at once and runs the finish blocks with the current count. */
    fun stop() {
        if (!running) return
        cancel()
        finishers.forEach { it(count) }
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}
