/*
 * Implements ImageLoaderService with Glide, passing every URL through model(), so empty addresses
 * load nothing and all others are completed by PathUtils.absolutePath. The instance is a lazily
 * created singleton reached through getInstance(). Each call loads into the ImageView it is given,
 * so Glide replaces any earlier request on that view.
 */
package com.welmenia.media.factory.imageloader

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.welmenia.media.utils.PathUtils

/**
 * Glide 加载：相对地址按静态资源域名补全
 */
class DefaultImageLoader private constructor() : ImageLoaderService {

    override fun loadImage(view: ImageView, url: String?, placeholder: Int, error: Int) {
        // A placeholder or error of 0 means there is no drawable for that state.
        Glide.with(view)
            .load(model(url))
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    override fun loadCircleImage(view: ImageView, url: String?, placeholder: Int, error: Int) {
        Glide.with(view)
            .load(model(url))
            .circleCrop()
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    override fun loadImage(view: ImageView, resId: Int) {
        // Resource ids and bitmaps skip model(), since they need no address completion.
        Glide.with(view).load(resId).into(view)
    }

    override fun loadImage(view: ImageView, bitmap: Bitmap?) {
        Glide.with(view).load(bitmap).into(view)
    }

    override fun loadRoundedImage(view: ImageView, resId: Int, radius: Int) {
        // Glide's RoundedCorners rejects radii below 1, so a radius of 0 or less becomes 1 px.
        Glide.with(view).load(resId).transform(RoundedCorners(radius.coerceAtLeast(1))).into(view)
    }

    override fun loadRoundedImage(view: ImageView, url: String?, placeholder: Int, error: Int, radius: Int) {
        Glide.with(view)
            .load(model(url))
            .transform(RoundedCorners(radius.coerceAtLeast(1)))
            .placeholder(placeholder)
            .error(error)
            .into(view)
    }

    override fun loadRoundedImage(
        imageView: ImageView, url: String?, holderShouldBe: Int, errorShouldBe: Int,
        radiusLeftTop: Float, radiusRightTop: Float
    ) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left, so only
        // the top two corners are rounded.
        Glide.with(imageView)
            .load(model(url))
            .transform(GranularRoundedCorners(radiusLeftTop, radiusRightTop, 0f, 0f))
            .placeholder(holderShouldBe)
            .error(errorShouldBe)
            .into(imageView)
    }

    /** 空地址为 null（不发请求），其余按静态资源域名补全 */
    private fun model(url: String?): String? = if (url.isNullOrEmpty()) null else PathUtils.absolutePath(url)

    companion object {
        // The private constructor and this lazy holder keep a single shared instance.
        private val INSTANCE by lazy { DefaultImageLoader() }

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
