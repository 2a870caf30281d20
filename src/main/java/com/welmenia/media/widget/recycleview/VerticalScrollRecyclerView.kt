/*
 * Calls the set ScrollListener after each vertical scroll step. RecyclerView also calls onScrolled
 * with zero deltas after a layout, and horizontal steps have dy 0, so neither of these notifies.
 */
package com.welmenia.media.widget.recycleview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 竖向滚动时通知 ScrollListener 的列表
 */
class VerticalScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    interface ScrollListener {
        fun scrollChanged()
    }

    private var scrollListener: ScrollListener? = null

    fun setScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        if (dy != 0) scrollListener?.scrollChanged()
    }
}
