/*
 * Adds item dividers to a RecyclerView. addItemDivider and its two shortcuts swap the decoration
 * at index 0 for a vertical DividerItemDecoration drawn from a drawable resource. divider instead
 * adds an ExpectDecoration set up by a block next to any existing decorations and returns the view
 * for chaining.
 */
package com.welmenia.media.style.extensions

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.R
import com.welmenia.media.widget.decoration.ExpectDecoration

fun RecyclerView.addItemDivider(@DrawableRes dividerResId: Int) {
    // Removes whichever decoration sits at index 0, so repeated calls do not stack dividers when
    // this is the only decoration.
    if (itemDecorationCount > 0) this.removeItemDecorationAt(0)
    val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    // If the resource gives no drawable, the function returns after the old decoration was already
    // removed, leaving no divider.
    val drawableSpace = dividerResId.toDrawable() ?: return
    decoration.setDrawable(drawableSpace)
    this.addItemDecoration(decoration)
}

fun RecyclerView.addItemSpaceDivider() {
    this.addItemDivider(R.drawable.divider_space_bg)
}

fun RecyclerView.addItemLineDivider() {
    this.addItemDivider(R.drawable.divider_line_bg)
}

fun RecyclerView.divider(
    block: ExpectDecoration.() -> Unit,
): RecyclerView {
    val expectDecoration = ExpectDecoration(context)
    expectDecoration.block()
    addItemDecoration(expectDecoration)
    return this
}

/**
 * Sets the drawable and orientation on a new ExpectDecoration, with HORIZONTAL as the default
 * orientation.
 */
fun RecyclerView.divider(@DrawableRes drawableResId: Int, orientation: ExpectDecoration.DividerOrientation = ExpectDecoration.DividerOrientation.HORIZONTAL): RecyclerView = this.divider {
    this.setDrawable(drawableResId)
    this.orientation = orientation
}
