package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * 标题栏：居中标题
 */
open class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val titleView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        isSingleLine = true
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence?) = apply { titleView.text = title }

    fun setTitle(@StringRes id: Int) = setTitle(resources.getString(id))

    fun setTitleColor(color: Int) = apply { titleView.setTextColor(color) }

    fun setTitleSize(unit: Int, size: Float) = apply { titleView.setTextSize(unit, size) }

    fun getTitle(): CharSequence = titleView.text
}
