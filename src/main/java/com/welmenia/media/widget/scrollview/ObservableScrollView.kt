/*
 * Reports every scroll position, plus a scroll state expressed in RecyclerView's constants. A
 * touch move sets DRAGGING. Lifting or cancelling after a drag sets SETTLING and starts idleCheck,
 * which compares scrollY every 100 ms and sets IDLE once a check finds it unchanged. setState
 * drops repeats, so the listener hears each change only once.
 */
package com.welmenia.media.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

/**
 * 可监听滚动位置与滚动状态（RecyclerView 的 SCROLL_STATE_IDLE / DRAGGING / SETTLING）的滚动视图
 */
class ObservableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        fun onScrollChange(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
        fun onScrollState(scrollState: Int)
    }

    private var listener: OnScrollChangeListener? = null
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE
    private var lastY = 0

    /** 手指离开后滚动停下（位置不再变化）时回到 IDLE */
    private val idleCheck = object : Runnable {
        override fun run() {
            // Two readings 100 ms apart that match mean the motion has stopped; otherwise the new
            // position is kept and the check is posted again.
            if (scrollY == lastY) setState(RecyclerView.SCROLL_STATE_IDLE)
            else {
                lastY = scrollY
                postDelayed(this, 100)
            }
        }
    }

    fun setOnScrollChangeListener(listener: OnScrollChangeListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScrollChange(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> setState(RecyclerView.SCROLL_STATE_DRAGGING)
            // A tap with no movement never left IDLE, so it starts no check.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                setState(RecyclerView.SCROLL_STATE_SETTLING)
                lastY = scrollY
                postDelayed(idleCheck, 100)
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun setState(state: Int) {
        if (state == scrollState) return
        scrollState = state
        listener?.onScrollState(state)
    }
}
