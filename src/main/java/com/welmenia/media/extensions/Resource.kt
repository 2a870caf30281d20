/*
 * Converts resource ids, color strings, Base64 text and colors, resolving resources against
 * applicationContext(). Lookups that can fail in normal use return null: toDrawable catches a
 * missing resource, and toStringColorInt catches text that Color.parseColor rejects. applyAlpha
 * scales the existing alpha, so an alpha of 255 times 0.5 gives 127 after truncation. takeCompat
 * returns the list itself when it is short enough, and otherwise a subList view of the first n
 * elements, which needs n of at least 0. base64Decode uses the URL-safe alphabet.
 */
package com.welmenia.media.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** 颜色资源转颜色值 */
fun @receiver:ColorRes Int.toColorInt(): Int = ContextCompat.getColor(applicationContext(), this)

/** The same, called with the colour as argument. */
@JvmName("toColorIntOf")
fun toColorInt(@ColorRes id: Int): Int = id.toColorInt()

/** 图片资源转 Drawable，资源不存在时为 null */
fun @receiver:DrawableRes Int.toDrawable(): Drawable? =
    runCatching { ContextCompat.getDrawable(applicationContext(), this) }.getOrNull()

/** The same, called with the drawable as argument. */
@JvmName("toDrawableOf")
fun toDrawable(@DrawableRes id: Int): Drawable? = id.toDrawable()

/**
 * Unlike toDrawable, this throws when the resource is missing.
 */
fun @receiver:DrawableRes Int.toDrawableNotNull(): Drawable = ContextCompat.getDrawable(applicationContext(), this)!!

/** "#RRGGBB" 形式的颜色转颜色值，格式不对时为 null */
fun String.toStringColorInt(): Int? = runCatching { Color.parseColor(this) }.getOrNull()

/** URL-safe Base64 文本解码 */
fun String.base64Decode(): String = String(Base64.decode(this, Base64.URL_SAFE))

/** 最多取前 n 个 */
fun <T> List<T>.takeCompat(n: Int): List<T> = if (size <= n) this else subList(0, n)

/** The same, called with the list as argument. */
@JvmName("takeCompatOf")
fun <T> takeCompat(list: List<T>, n: Int): List<T> = list.takeCompat(n)

/** 颜色加透明度（0-1） */
fun applyAlpha(color: Int, alpha: Float): Int =
    Color.argb((Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(color), Color.blue(color))

/** 颜色资源转纯色 Drawable */
fun @receiver:ColorRes Int.toColorDrawable(): ColorDrawable = ColorDrawable(toColorInt())
