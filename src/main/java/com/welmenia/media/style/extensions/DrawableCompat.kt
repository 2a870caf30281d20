/*
 * Builds view backgrounds and checked-state drawables through DrawableCreator.Builder, defaulting
 * colours to the current primary skin colour. Sizes given in dp pass through dp2px before reaching
 * the builder. Fill colours with an alpha go through applyAlpha, and results are set as the view's
 * background or returned.
 */
package com.welmenia.media.style.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.theme.SkinTheme

fun View.drawable(block: DrawableCreator.Builder.() -> Unit) {
    val builder = DrawableCreator.Builder()
    builder.block()
    this.background = builder.build()
}

/**
 * The defaults give a primary-colour fill at full alpha with radii from CornersRadius(100f), a 0
 * dp stroke and a transparent stroke colour.
 */
fun View.drawableBackground(
    solidColor: Int = SkinTheme.colorPrimary(),
    alpha: Float = 1f,
    cornersRadius: CornersRadius = CornersRadius(100f),
    strokeWidthDP: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT,
) {
    // The four radii are passed as bottom-left, bottom-right, top-left, top-right, each converted
    // from dp to px.
    val builder = DrawableCreator.Builder()
        .setCornersRadius(
            dp2px(cornersRadius.cornersBottomLeftRadiusDP),
            dp2px(cornersRadius.cornersBottomRightRadiusDP),
            dp2px(cornersRadius.cornersTopLeftRadiusDP),
            dp2px(cornersRadius.cornersTopRightRadiusDP)
        )
        .setSolidColor(applyAlpha(solidColor, alpha))
        .setStrokeWidth(dp2px(strokeWidthDP))
        .setStrokeColor(strokeColor)
    this.background = builder.build()
}

/** Only the alpha of the skin colour, given positionally or as backgroundAlpha */
fun View.drawableBackground(backgroundAlpha: Float) = drawableBackground(alpha = backgroundAlpha)

/**
 * Uses the same corner handling as drawableBackground, but with no stroke.
 */
fun View.drawablePressed(
    cornersRadius: CornersRadius = CornersRadius(100f)
) {
    // Passes the primary colour at alpha 0.37 and the plain primary colour to
    // setPressedSolidColor.
    val builder = DrawableCreator.Builder()
        .setCornersRadius(
            dp2px(cornersRadius.cornersBottomLeftRadiusDP),
            dp2px(cornersRadius.cornersBottomRightRadiusDP),
            dp2px(cornersRadius.cornersTopLeftRadiusDP),
            dp2px(cornersRadius.cornersTopRightRadiusDP)
        )
        .setPressedSolidColor(
            applyAlpha(SkinTheme.colorPrimary(), 0.37f),
            SkinTheme.colorPrimary()
        )
    this.background = builder.build()
}

/**
 * Loads both resources through the application context and tints only the checked image with
 * tintColor; the unchecked image keeps its own colours.
 */
fun tintCheckedDrawable(
    @DrawableRes checkedDrawable: Int,
    @DrawableRes unCheckedDrawable: Int,
    @ColorInt tintColor: Int = SkinTheme.colorPrimary()
): Drawable {
    val tintBG = ContextCompat.getDrawable(applicationContext(), checkedDrawable)
    tintBG?.setTintList(ColorStateList.valueOf(tintColor))
    val uncheckedBG = ContextCompat.getDrawable(applicationContext(), unCheckedDrawable)
    return DrawableCreator.Builder()
        .setCheckedDrawable(tintBG)
        .setUnCheckedDrawable(uncheckedBG)
        .build()
}

/**
 * Sets one tint colour for every state of the image.
 */
fun ImageView.imageTintListCompat(
    @ColorInt tintColor: Int = SkinTheme.colorPrimary()
) {
    this.imageTintList = ColorStateList.valueOf(tintColor)
}
