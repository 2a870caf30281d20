/*
 * Draws a filled circle centred in the layout, under its children, with its radius driven by the
 * animator that getRadiusAnimator returns; the caller starts that animator.
 */
package com.welmenia.media.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * 从中心向外扩散的圆形背景（背景色画成圆，半径由 getRadiusAnimator 从 0 展开到铺满）
 */
class RippleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x99000000.toInt() }
    private var radius = 0f

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    fun getRadiusAnimator(): ValueAnimator =
        ValueAnimator.ofFloat(0f, hypot(width / 2f, height / 2f)).apply {
            addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
        }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        super.onDraw(canvas)
    }
}
