/*
 * Extension helpers for views, insets, the status bar, padding, inflation and touch handling. Most
 * wrap a single platform or ImmersionBar call. Three carry logic: setSystemPadding re-applies the
 * status bar inset on every insets pass, ThrottleClickListener drops clicks that come too soon,
 * and getActivity walks the context chain. The @JvmName functions give Java callers a plain static
 * form of the extensions.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.base.Style
import com.welmenia.media.ninegridview.NineGridView
import java.util.concurrent.TimeUnit

val Context.layoutInflater: LayoutInflater get() = LayoutInflater.from(this)

/** 顶部加上状态栏高度的内边距，内容不被状态栏遮住 */
fun View.setSystemPadding() {
    // The base padding is read once, so each insets pass sets top to base plus inset instead of
    // adding up. For example, an 8 px base and a 24 px status bar give 32 px every time.
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        // Returning the insets unconsumed lets child views receive them too.
        insets
    }
    // Asks for a fresh insets pass, so the listener runs even if the view already received its
    // insets.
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
            // Uses the view's width and height at the time the outline is requested.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipToOutline, the outline only shapes the shadow and drawing is not clipped.
    clipToOutline = true
}

/** 状态栏样式：透明、深色、浅色或自定义颜色 */
fun Activity.applyStatusBar(style: Style, titleBar: View?, darkFont: Boolean = false, statusColor: Int = 0) {
    // init() applies the settings; without it nothing changes.
    ImmersionBar.with(this).applyStyle(style, titleBar, darkFont, statusColor).init()
}

fun Fragment.applyStatusBar(style: Style, titleBar: View?, darkFont: Boolean = false, statusColor: Int = 0) {
    ImmersionBar.with(this).applyStyle(style, titleBar, darkFont, statusColor).init()
}

private fun ImmersionBar.applyStyle(style: Style, titleBar: View?, darkFont: Boolean, statusColor: Int): ImmersionBar {
    titleBar?.let { titleBar(it) }
    return when (style) {
        // Transparent uses the caller's darkFont, Dark and Light force light or dark icons, and
        // CUSTOM paints statusColor, which is a color value rather than a resource id.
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
    /**
     * Starts at 0, so the first click always passes.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Ignored clicks do not move lastClickTime. With a 500 ms interval, clicks at 1000, 1300
        // and 1600 ms run, drop and run, since 1300 − 1000 < 500 and 1600 − 1000 ≥ 500.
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
        fillColor = android.content.res.ColorStateList.valueOf(android.graphics.Color.WHITE)
        /**
         * ALWAYS makes the drawable paint its own shadow on every API level.
         */
        shadowCompatibilityMode = com.google.android.material.shape.MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
        initializeElevationOverlay(context)
        /**
         * Copies the view's elevation at call time; later changes to the view's elevation are not
         * followed.
         */
        elevation = this@createShadowMaterialShapeDrawableBackground.elevation
    }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** 按给定尺寸设置宽高 */
fun View.layoutParamsCompat(size: ViewSize) {
    // Keeps existing params, and with them their subclass and margins; only a view without params
    // gets plain ViewGroup.LayoutParams.
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(size.width, size.height)).apply {
        width = size.width
        height = size.height
    }
}

/** 九宫格只有一张图时按给定尺寸显示 */
fun NineGridView.singleImageSizeCompat(size: ViewSize) = setSingleImageSize(size.width, size.height)

/**
 * Relative padding keeps the meaning of start and end under right-to-left layouts.
 */
var View.paddingStartCompat: Int
    get() = paddingStart
    set(value) = setPaddingRelative(value, paddingTop, paddingEnd, paddingBottom)

var View.paddingEndCompat: Int
    get() = paddingEnd
    set(value) = setPaddingRelative(paddingStart, paddingTop, value, paddingBottom)

@JvmName("setPaddingStartOf")
fun View.setPaddingStartCompat(start: Int) {
    paddingStartCompat = start
}

@JvmName("setPaddingEndOf")
fun View.setPaddingEndCompat(end: Int) {
    paddingEndCompat = end
}

/** Context 所在的 Activity（ContextWrapper 逐层向上找），没有时为 null */
fun Context?.getActivity(): FragmentActivity? {
    var context = this
    // Unwraps ContextWrapper layers until a FragmentActivity appears. An Activity that is not a
    // FragmentActivity is unwrapped further, and reaching a context that is not a wrapper ends
    // with null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

/** The same, called with the context as argument. */
@JvmName("getActivityOf")
fun getActivity(context: Context?): FragmentActivity? = context.getActivity()

/** 用本布局的 context 填充一个子布局（不加入） */
fun ViewGroup.layoutInflater(@LayoutRes layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)

/** 用应用的 context 填充一个布局（无父布局） */
fun layoutInflater(@LayoutRes layoutId: Int): View = LayoutInflater.from(applicationContext()).inflate(layoutId, null, false)

/** 设置文字起始侧的图片（保留其余三侧） */
fun android.widget.TextView.setCompoundDrawableStart(drawable: android.graphics.drawable.Drawable?) {
    val d = compoundDrawablesRelative
    // The relative array is ordered start, top, end, bottom, so indices 1 to 3 keep the other
    // sides.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, d[1], d[2], d[3])
}

/** 全屏：隐藏状态栏与导航栏 */
@Suppress("DEPRECATION")
fun View.fullScreen() {
    systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing these flags.
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

/** 用本 context 填充一个布局（parent 只给布局参数，不加入） */
fun Context.layoutInflater(@LayoutRes layoutId: Int, parent: ViewGroup? = null): View = LayoutInflater.from(this).inflate(layoutId, parent, false)

@JvmName("layoutInflaterOf")
fun layoutInflater(context: Context, @LayoutRes layoutId: Int, parent: ViewGroup?): View = context.layoutInflater(layoutId, parent)

/** 滚动容器里的多行输入框：内容可滚动时自己先滚动 */
fun View.nestedScrollingEnabled2() = setOnTouchListener { v, _ ->
    if (v.canScrollVertically(1) || v.canScrollVertically(-1)) v.parent.requestDisallowInterceptTouchEvent(true)
    // Returning false leaves the touch to the view itself; the request only stops the parent from
    // intercepting during this gesture.
    false
}
