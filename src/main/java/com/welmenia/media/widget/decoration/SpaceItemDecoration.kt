/*
 * Spaces an evenly divided grid, taking each item's column from its position modulo spanCount, so
 * every item must occupy exactly one column. With includeEdge the first row gets rowSpacing above
 * and every row gets it below. Without it, only the rows after the first get it, and only above.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 等分宫格的间距：spanCount 列，columnSpacing 列距，rowSpacing 行距；includeEdge 时两侧与首行也留边
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpacing: Int,
    private val rowSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With two columns and spacing 20, left/right is 20/10 and 10/20 with edges, and 0/10
            // and 10/0 without.
            outRect.left = columnSpacing - column * columnSpacing / spanCount
            outRect.right = (column + 1) * columnSpacing / spanCount
            if (position < spanCount) outRect.top = rowSpacing
        } else {
            outRect.left = column * columnSpacing / spanCount
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
            if (position >= spanCount) outRect.top = rowSpacing
        }
        outRect.bottom = if (includeEdge) rowSpacing else 0
    }
}
