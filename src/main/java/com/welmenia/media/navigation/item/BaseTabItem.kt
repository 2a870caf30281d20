/*
 * Contract for one bottom-bar item: NavigationController calls setChecked on every item at each
 * selection and forwards badge calls, while subclasses draw the icons, title and badge.
 */
package com.welmenia.media.navigation.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 底部导航的一项
 */
abstract class BaseTabItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** checked 为选中；isAdaptTheme 为导航栏处于深色（适配当前页面）主题 */
    abstract fun setChecked(checked: Boolean, isAdaptTheme: Boolean)

    abstract fun setDefaultDrawable(drawable: Drawable)

    abstract fun setSelectedDrawable(drawable: Drawable)

    abstract fun setMessageNumber(number: Int)

    abstract fun setHasMessage(hasMessage: Boolean)

    abstract fun setTitle(title: String)

    /**
     * What NavigationController.getItemTitle returns for this item.
     */
    abstract fun getTitle(): String
}
