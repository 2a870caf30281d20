package com.welmenia.media.style.widget.superLike

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/**
 * 点赞时在点击处向上飘出“+1”（加在窗口的根布局上），release 时移除
 */
class LikeAnimationLayout(private val window: Window?) {
    private val shown = mutableListOf<View>()

    fun showLike(x: Int, y: Int) {
        val root = window?.decorView as? ViewGroup ?: return
        val plus = TextView(root.context).apply {
            text = "+1"
            setTextColor(R.color.color_E03131.toColorInt())
            this.x = x.toFloat()
            this.y = y.toFloat()
        }
        root.addView(plus, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        shown.add(plus)
        plus.animate().translationYBy(-120f).alpha(0f).setDuration(600).withEndAction {
            root.removeView(plus)
            shown.remove(plus)
        }.start()
    }

    fun release() {
        shown.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        shown.clear()
    }
}

/** 控件在窗口中的左上角坐标 */
fun View.getLikeXY(): IntArray = IntArray(2).also { getLocationInWindow(it) }

/** 点赞数文字颜色：已点赞为红色；type 10（暗色页面）未点赞为白色 */
fun getTextColor(type: Int, isLiked: Boolean): Int = when {
    isLiked -> R.color.color_E03131
    type == 10 -> R.color.white
    else -> R.color.app_main_text_color_60
}.toColorInt()

/** 点赞图标 */
fun getDrawableId(type: Int, isLiked: Boolean): Int =
    if (isLiked) R.mipmap.icon_plat_heart_shaped_followed_16 else R.mipmap.icon_plat_heart_shaped_add_16
