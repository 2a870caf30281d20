/*
 * Sets end ellipsis in init, which runs after the superclass constructor, so it replaces any
 * ellipsize set in XML; the ellipsis only appears once the number of lines is limited.
 */
package com.welmenia.media.widget.text

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 超出行数时末尾省略的文字
 */
class TextViewEllipseEndFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        ellipsize = TextUtils.TruncateAt.END
    }
}
