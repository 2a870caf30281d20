/*
 * Builds a title bar in code: a centred single-line title, left and right icons, and a right text
 * button, all stacked in one FrameLayout. The title and icons come from the TitleBar attributes,
 * and an icon whose resource id is 0 stays hidden. The setters return the bar so calls can be
 * chained, and both right views report to the same listener.
 */
package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.welmenia.media.style.R

/**
 * 标题栏：居中标题，可有左、右图标（app:title、app:leftIcon、app:rightIcon）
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

    /**
     * Property initializers run in declaration order before init, so these views already exist
     * when init adds them.
     */
    val leftView: ImageView = icon()
    val rightView: ImageView = icon()

    /** 右侧文字按钮（setRightTitle 后显示） */
    val rightTitleView: TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        // This is 12 dp in pixels; at density 3 it comes to 36 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        visibility = View.GONE
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // Added after rightView with the same END gravity, so it draws over the icon.
        addView(rightTitleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        // With no attrs, the styled values are absent and the defaults below apply: no title, and
        // both icons hidden.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        titleView.text = a.getText(R.styleable.TitleBar_title)
        setIcon(leftView, a.getResourceId(R.styleable.TitleBar_leftIcon, 0))
        setIcon(rightView, a.getResourceId(R.styleable.TitleBar_rightIcon, 0))
        // The TypedArray must be recycled after its last read.
        a.recycle()
        // Until a listener is set, the left icon goes back.
        leftView.setOnClickListener { (context as? android.app.Activity)?.onBackPressed() }
    }

    private fun icon() = ImageView(context).apply {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        visibility = View.GONE
    }

    /**
     * An id of 0 hides the view and leaves its previous image in place.
     */
    private fun setIcon(view: ImageView, id: Int) {
        if (id != 0) view.setImageResource(id)
        view.visibility = if (id != 0) View.VISIBLE else View.GONE
    }

    /** 左图标、标题、右图标的点击 */
    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        // This replaces the default back click set in init.
        leftView.setOnClickListener { listener.onLeftClick(it) }
        titleView.setOnClickListener { listener.onTitleClick(it) }
        rightView.setOnClickListener { listener.onRightClick(it) }
        rightTitleView.setOnClickListener { listener.onRightClick(it) }
    }

    /** 左图标（返回）的点击 */
    fun setOnBackListener(listener: (View) -> Unit) = apply { leftView.setOnClickListener(listener) }

    fun setTitle(title: CharSequence?) = apply { titleView.text = title }

    fun setTitle(@StringRes id: Int) = setTitle(resources.getString(id))

    fun setLeftIcon(id: Int) = apply { setIcon(leftView, id) }

    fun setTitleColor(color: Int) = apply { titleView.setTextColor(color) }

    fun setTitleSize(unit: Int, size: Float) = apply { titleView.setTextSize(unit, size) }

    fun getTitle(): CharSequence = titleView.text

    fun setRightTitle(@StringRes id: Int) = apply {
        rightTitleView.setText(id)
        rightTitleView.visibility = View.VISIBLE
    }

    fun setRightColor(color: Int) = apply { rightTitleView.setTextColor(color) }

    /**
     * Disables the icon and the text button together.
     */
    fun setRightViewEnabled(enabled: Boolean) {
        rightView.isEnabled = enabled
        rightTitleView.isEnabled = enabled
    }

    /** 右图标或右侧文字的点击 */
    fun setOnRightListener(listener: (View) -> Unit) = apply {
        // One listener covers both right views, since either one may be the one shown.
        rightView.setOnClickListener(listener)
        rightTitleView.setOnClickListener(listener)
    }
}
