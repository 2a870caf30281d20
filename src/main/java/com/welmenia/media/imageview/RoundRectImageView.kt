package com.welmenia.media.imageview

import android.content.Context
import android.util.AttributeSet

/**
 * 圆角矩形图片：即圆角图片
 */
class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RoundCornerImageView(context, attrs)
