/*
 * The helper functions pick the like icon and count color from the liked flag alone.
 * LikeAnimationLayout shows a running "+n" label on the window's decor view: each showLike adds
 * one to the count and moves the single shared label, and release removes it and resets the count,
 * so the next showLike starts again at +1.
 */
package com.welmenia.media.style.widget.superLike

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/** 点赞控件在窗口中的位置（左上角 x, y） */
internal fun View.getLikeXY(): IntArray = IntArray(2).also { getLocationInWindow(it) }

/** 点赞数的颜色：已赞为主题色；type 为页面类型，各页相同 */
internal fun getTextColor(type: Int, isLiked: Boolean): Int =
    if (isLiked) SkinTheme.colorPrimary() else R.color.app_main_text_color_60.toColorInt()

/** 点赞图标：已赞与未赞 */
@DrawableRes
internal fun getDrawableId(type: Int, isLiked: Boolean): Int =
    if (isLiked) R.mipmap.icon_interflow_like_sel else R.mipmap.icon_interflow_like

/**
 * 长按连赞时浮在点赞位置上方的“+n”：showLike 每次加一，release 时收起
 */
class LikeAnimationLayout(private val window: Window?) {
    private var count = 0
    private var label: TextView? = null

    fun showLike(x: Int, y: Int) {
        // With no window, or a decor view that is not a ViewGroup, the call returns before
        // counting.
        val decor = window?.decorView as? ViewGroup ?: return
        count++
        val view = label ?: TextView(decor.context).apply {
            setTextColor(SkinTheme.colorPrimary())
            textSize = 16f
            decor.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }.also { label = it }
        view.text = "+$count"
        view.x = x.toFloat()
        // Lifts the label two text heights above y; textSize is in pixels, so 16sp at density 2
        // and font scale 1 gives 32px and the label sits 64px higher.
        view.y = y - view.textSize * 2
    }

    fun release() {
        label?.let { (it.parent as? ViewGroup)?.removeView(it) }
        label = null
        count = 0
    }
}
