/*
 * Lets horizontal swipes reach the children. On each move, a drag that has gone farther sideways
 * than vertically since the down point is not intercepted; every other event goes through
 * NestedScrollView's own logic.
 */
package com.welmenia.media.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 只在竖向滑动时拦截触摸，横向滑动留给子视图（如横向列表）
 */
class JudgeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            // A drag of 30 px right and 10 px down stays with the child; a tie goes to super.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > abs(ev.y - downY)) return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
