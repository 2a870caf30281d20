/*
 * Exposes the shared DefaultImageLoader singleton to callers as an ImageLoaderService.
 */
package com.welmenia.media.factory

import com.welmenia.media.factory.imageloader.DefaultImageLoader
import com.welmenia.media.factory.imageloader.ImageLoaderService

/**
 * 图片加载能力提供
 * @return ImageloaderService
 */
fun imageLoaderOf(): ImageLoaderService {
    return DefaultImageLoader.getInstance()
}
