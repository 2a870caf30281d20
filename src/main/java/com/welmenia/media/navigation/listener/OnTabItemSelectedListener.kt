/*
 * Driven by NavigationController.setSelect whenever its listener argument is true.
 */
package com.welmenia.media.navigation.listener

/**
 * 底部导航选中事件：onSelected 选中项变化，onRepeat 再次点击已选中项
 */
interface OnTabItemSelectedListener {
    fun onSelected(index: Int, old: Int)

    fun onRepeat(index: Int)
}
