/*
 * Leaves onTabSelect to subclasses and makes reselecting the current tab do nothing.
 */
package com.welmenia.media.callback

import com.flyco.tablayout.listener.OnTabSelectListener

/** 标签选择：再次点中当前标签时不做事 */
abstract class SampleOnTabSelectListener : OnTabSelectListener {
    override fun onTabReselect(position: Int) {}
}
