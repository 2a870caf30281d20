/*
 * Click callbacks for the title bar's left, title and right areas. OnSimpleTitleBarListener
 * supplies empty bodies, so callers override only the ones they need.
 */
package com.welmenia.media.widget.toolbar

import android.view.View

/** 标题栏点击 */
interface OnTitleBarListener {
    fun onLeftClick(v: View?)
    fun onTitleClick(v: View?)
    fun onRightClick(v: View?)
}

/** 只需其中几个点击时继承它 */
open class OnSimpleTitleBarListener : OnTitleBarListener {
    override fun onLeftClick(v: View?) {}
    override fun onTitleClick(v: View?) {}
    override fun onRightClick(v: View?) {}
}
