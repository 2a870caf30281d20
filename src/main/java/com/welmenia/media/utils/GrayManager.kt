/*
 * Draws a view and its children in grayscale by rendering its hardware layer through a
 * zero-saturation color filter.
 */
package com.welmenia.media.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * 灰色模式（哀悼日等）：把页面按灰度绘制
 */
object GrayManager {
    @JvmStatic
    fun setLayerGrayType(view: View) {
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        // The paint applies only while the view has a layer, so setting the hardware layer type is
        // what makes the filter visible.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
