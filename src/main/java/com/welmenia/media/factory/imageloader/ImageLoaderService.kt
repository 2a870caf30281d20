/*
 * Declares the image-loading calls that DefaultImageLoader implements with Glide: plain, circular
 * and rounded loads from URLs, resource ids or bitmaps.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * 图片加载能力
 */
interface ImageLoaderService {
    /**
     * The defaults of 0 for placeholder and error apply to Kotlin callers; Java callers pass all
     * four arguments.
     */
    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0)

    fun loadImage(view: ImageView, @DrawableRes resId: Int)

    fun loadImage(view: ImageView, bitmap: Bitmap?)

    /** 圆形裁剪（头像） */
    fun loadCircleImage(view: ImageView, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0)

    /** 圆角图片（radius 为像素） */
    fun loadRoundedImage(view: ImageView, @DrawableRes resId: Int, radius: Int)

    /**
     * radius is in pixels, as in the resource-id overload.
     */
    fun loadRoundedImage(view: ImageView, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int, radius: Int)

    /** 上方两角圆角（px） */
    fun loadRoundedImage(
        imageView: ImageView, url: String?, @DrawableRes holderShouldBe: Int, @DrawableRes errorShouldBe: Int,
        radiusLeftTop: Float, radiusRightTop: Float
    )
}
