/*
 * Offers the back press to fragments that are added, visible and BaseFragment instances, in list
 * order.
 */
package com.welmenia.media.utils

import androidx.fragment.app.Fragment
import com.welmenia.media.base.BaseFragment

/**
 * 返回键分发
 */
object FragmentBackPressUtils {

    /**
     * Offers the back press to the visible fragments; true when none of them took it, so the caller handles it.
     */
    fun dispatchBackPress(fragments: List<Fragment>?): Boolean {
        fragments?.forEach {
            // The first fragment whose onBackClick returns true ends the loop, so later fragments
            // are not asked; a null list counts as unhandled.
            if (it.isAdded && it.isVisible && it is BaseFragment && it.onBackClick()) return false
        }
        return true
    }
}
