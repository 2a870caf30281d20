/*
 * Clips a RatioImageView to a rounded rectangle whose corner radius can change at runtime.
 */
package com.welmenia.media.imageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角图片（默认 4dp）
 */
open class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RatioImageView(context, attrs, defStyleAttr) {

    /**
     * Stored in pixels; at density 2.0 the default 4dp becomes 8px.
     */
    var radius: Float = 4 * resources.displayMetrics.density
        set(value) {
            field = value
            // The view caches its outline, so without this a new radius would not show until
            // something else invalidated it.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }
}
