/*
 * Converts between dp, sp and pixels using the system display metrics rather than a context's
 * resources, and adds 0.5 to every result.
 */
package com.welmenia.media.extensions

import android.content.res.Resources

fun Float.dp2px(): Float {
    val displayMetrics = Resources.getSystem().displayMetrics
    // Example: 10dp at density 2.0 gives 10 × 2 + 0.5 = 20.5, which becomes 20 when the caller
    // truncates it to an Int.
    return this * displayMetrics.density + 0.5f
}

fun Float.sp2px(): Float {
    // scaledDensity includes the user's font size setting, so sp results follow that setting.
    val fontScale = Resources.getSystem().displayMetrics
    return this * fontScale.scaledDensity + 0.5f
}

fun Float.px2dp(): Float {
    val displayMetrics = Resources.getSystem().displayMetrics
    return this / displayMetrics.density + 0.5f
}

fun Float.px2sp(): Float {
    val fontScale = Resources.getSystem().displayMetrics
    return this / fontScale.scaledDensity + 0.5f
}

fun Int.dp2px(): Float = toFloat().dp2px()

/** The same, called with the value as argument. */
@JvmName("dp2pxOf")
fun dp2px(dp: Float): Float = dp.dp2px()

/** 尺寸资源的像素值 */
fun getDimension(@androidx.annotation.DimenRes id: Int): Float = applicationContext().resources.getDimension(id)
