/*
 * Puts spaceDp, converted by dp2px and truncated to whole pixels, above every item at position 1
 * or later; position 0 and detached items get no gap.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

/**
 * 列表项之间的间距（dp），第一项上方没有
 */
class MainItemDecoration(private val spaceDp: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = spaceDp.dp2px().toInt()
    }
}
