/*
 * Reserves room after every item except the adapter's last and paints the set drawable into it:
 * below each item for HORIZONTAL, to the right for VERTICAL. Nothing happens until setDrawable has
 * been called. getItemOffsets sizes the gap, and onDraw fills the same rectangle beneath the
 * items, both from the drawable's intrinsic size.
 */
package com.welmenia.media.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表分隔线：HORIZONTAL 画在每项下方（纵向列表），VERTICAL 画在每项右侧（横向列表）；最后一项不画
 */
class ExpectDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    enum class DividerOrientation { HORIZONTAL, VERTICAL }

    var orientation = DividerOrientation.HORIZONTAL
    private var drawable: Drawable? = null

    fun setDrawable(@DrawableRes drawableResId: Int) {
        drawable = ContextCompat.getDrawable(context, drawableResId)
    }

    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        if (isLast(view, parent)) return
        // coerceAtLeast(1) gives a drawable with no intrinsic size, reported as -1 or 0, a 1 px
        // gap. onDraw applies the same rule, so the paint fills the gap exactly.
        if (orientation == DividerOrientation.HORIZONTAL) outRect.bottom = d.intrinsicHeight.coerceAtLeast(1)
        else outRect.right = d.intrinsicWidth.coerceAtLeast(1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Only on-screen children are visited, and the last adapter item got no gap, so
            // nothing is drawn after it.
            if (isLast(child, parent)) continue
            if (orientation == DividerOrientation.HORIZONTAL) {
                d.setBounds(child.left, child.bottom, child.right, child.bottom + d.intrinsicHeight.coerceAtLeast(1))
            } else {
                d.setBounds(child.right, child.top, child.right + d.intrinsicWidth.coerceAtLeast(1), child.bottom)
            }
            d.draw(c)
        }
    }
}
