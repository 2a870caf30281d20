package com.welmenia.media.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import java.util.concurrent.TimeUnit

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/** 顶部加上状态栏高度的内边距，内容不被状态栏遮住 */
fun View.setSystemPadding() {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun Activity.setSystemPadding(view: View) = view.setSystemPadding()

/** 状态栏加标题栏（44dp）的高度 */
fun Context.getStatusBarAndTitleHeight(): Int =
    ImmersionBar.getStatusBarHeight(this) + (44 * resources.displayMetrics.density).toInt()

/** 圆角裁剪 */
fun View.setRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/** 状态栏样式：透明、深色、浅色或自定义颜色 */
fun Activity.applyStatusBar(style: Style, titleBar: View?, darkFont: Boolean = false, statusColor: Int = 0) {
    ImmersionBar.with(this).applyStyle(style, titleBar, darkFont, statusColor).init()
}

fun Fragment.applyStatusBar(style: Style, titleBar: View?, darkFont: Boolean = false, statusColor: Int = 0) {
    ImmersionBar.with(this).applyStyle(style, titleBar, darkFont, statusColor).init()
}

private fun ImmersionBar.applyStyle(style: Style, titleBar: View?, darkFont: Boolean, statusColor: Int): ImmersionBar {
    titleBar?.let { titleBar(it) }
    return when (style) {
        Style.Transparent -> transparentStatusBar().statusBarDarkFont(darkFont)
        Style.Dark -> transparentStatusBar().statusBarDarkFont(false)
        Style.Light -> transparentStatusBar().statusBarDarkFont(true)
        Style.CUSTOM -> statusBarColorInt(statusColor).statusBarDarkFont(darkFont)
    }
}

/**
 * 节流点击：interval 内只响应第一次
 */
class ThrottleClickListener(
    private val interval: Long,
    private val unit: TimeUnit,
    private val block: (v: View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= unit.toMillis(interval)) {
            lastClickTime = now
            block(v)
        }
    }
}

/** 列表项尺寸（宽、高，像素） */
data class ViewSize(val width: Int, val height: Int)

/**
 * 带阴影的白色背景（导航项）
 */
fun View.createShadowMaterialShapeDrawableBackground(): com.google.android.material.shape.MaterialShapeDrawable =
    com.google.android.material.shape.MaterialShapeDrawable().apply {
        fillColor = android.content.res.ColorStateList.valueOf(android.graphics.Color.TRANSPARENT)
        shadowCompatibilityMode = com.google.android.material.shape.MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        initializeElevationOverlay(context)
        elevation = 0f
    }
