/*
 * Shows only its static layout; init is empty, so no data is loaded.
 */
package com.welmenia.media.style.ui.fragment

import com.welmenia.media.base.BaseFragment
import com.welmenia.media.style.R

/**
 * 未定义（本版本不支持）的栏目
 */
class UndefinedFragment : BaseFragment(R.layout.fragment_undefined) {
    override fun init() {
    }
}
