/*
 * Spaces grid or staggered-grid items whose adapter position is after startFrom (default -1, so
 * all of them). Each item gets a share of columnSpacing on its left and right, computed from its
 * span index, plus rowSpacing below. Items spanning the full row, and items whose layout params
 * belong to neither grid type, get nothing.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 宫格/瀑布流的间距：rowSpacing 行距，columnSpacing 列距，includeEdge 时两侧也留边；
 * setStartFrom 之前（含）的位置（列表头部的整行组件）不加间距
 */
class GridSpaceItemDecoration(
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    private var startFrom = -1

    fun setStartFrom(position: Int) {
        startFrom = position
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position <= startFrom) return
        val (spanCount, column, fullSpan) = when (val lp = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams ->
                Triple((parent.layoutManager as StaggeredGridLayoutManager).spanCount, lp.spanIndex, lp.isFullSpan)
            is GridLayoutManager.LayoutParams ->
                Triple((parent.layoutManager as GridLayoutManager).spanCount, lp.spanIndex, lp.spanSize > 1)
            else -> return
        }
        if (fullSpan) return
        if (includeEdge) {
            // The shares of two neighbours add up to columnSpacing. With 3 spans and spacing 30,
            // left/right is 30/10, 20/20, 10/30 with edges, and 0/20, 10/10, 20/0 without.
            outRect.left = columnSpacing - column * columnSpacing / spanCount
            outRect.right = (column + 1) * columnSpacing / spanCount
        } else {
            outRect.left = column * columnSpacing / spanCount
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        }
        outRect.bottom = rowSpacing
    }
}
