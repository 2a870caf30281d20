/*
 * A builder for backgrounds: options are set first, and build then picks one drawable by priority.
 * Any checked or unchecked drawable gives a checked-state list and ignores the shape options.
 * Otherwise a pressed color gives a pressed-state list of two shapes, and without one the result
 * is a single shape. buildTextColor works apart from build and pairs the two text colors.
 */
package com.welmenia.media.background.drawable

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * 用代码生成背景：圆角、填充色（可分按下/常态）、描边；或选中/未选中两张图
 */
class DrawableCreator {
    class Builder {
        /**
         * Eight values, an x and a y radius for each corner, clockwise from top-left as
         * GradientDrawable expects; all zero gives square corners.
         */
        private var radii = FloatArray(8)
        private var solidColor: Int? = null
        private var pressedSolidColor: Int? = null
        private var strokeWidth = 0f
        private var strokeColor = 0
        private var checked: Drawable? = null
        private var unChecked: Drawable? = null
        private var checkedTextColor = 0
        private var unCheckedTextColor = 0

        fun setCornersRadius(bottomLeft: Float, bottomRight: Float, topLeft: Float, topRight: Float) = apply {
            // The arguments come bottom-left first, but the array is filled from top-left, with
            // each radius used for both x and y.
            radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }

        fun setSolidColor(color: Int) = apply { solidColor = color }

        fun setPressedSolidColor(pressed: Int, normal: Int) = apply {
            pressedSolidColor = pressed
            solidColor = normal
        }

        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }

        fun setStrokeColor(color: Int) = apply { strokeColor = color }

        fun setCheckedDrawable(drawable: Drawable?) = apply { checked = drawable }

        fun setUnCheckedDrawable(drawable: Drawable?) = apply { unChecked = drawable }

        fun setCheckedTextColor(color: Int) = apply { checkedTextColor = color }

        fun setUnCheckedTextColor(color: Int) = apply { unCheckedTextColor = color }

        /** 选中/未选中两种颜色 */
        fun buildTextColor() = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedTextColor, unCheckedTextColor)
        )

        private fun shape(color: Int?) = GradientDrawable().apply {
            cornerRadii = radii
            // With no solid color set, the shape has no fill.
            color?.let { setColor(it) }
            // A stroke is added only for a positive width, cut to whole pixels: 1.5f becomes 1.
            if (strokeWidth > 0) setStroke(strokeWidth.toInt(), strokeColor)
        }

        fun build(): Drawable = when {
            checked != null || unChecked != null -> StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), checked)
                // The empty state set matches any state, so it must come last or it would hide the
                // checked state.
                addState(intArrayOf(), unChecked)
            }
            pressedSolidColor != null -> StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), shape(pressedSolidColor))
                addState(intArrayOf(), shape(solidColor))
            }
            else -> shape(solidColor)
        }
    }
}
