/*
 * Swaps its content for one inflated layout at a time and tells every registered callback about
 * each new layout. setView removes the old children, inflates without attaching so the layout
 * root's params apply, then calls the callbacks in registration order. A callback added later runs
 * at once on the current layout, and again on every later setView.
 */
package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

/**
 * 多样式标题栏：setView 换成给定布局，onLayoutInflater 在布局填充后（已填充时立即）调用
 */
class TitleBarMultiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var layoutView: View? = null
    private val inflatedListeners = mutableListOf<(View) -> Unit>()

    fun setView(@LayoutRes layoutId: Int) {
        removeAllViews()
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view)
        layoutView = view
        inflatedListeners.forEach { it(view) }
    }

    fun onLayoutInflater(block: (View) -> Unit) {
        inflatedListeners += block
        layoutView?.let(block)
    }
}
