/*
 * Fragment base offering the activity's transparent, dark and light status-bar helpers, each
 * passing a Style and the title bar to applyStatusBar. Here no title bar parameter has a default,
 * and there are no custom-color or title helpers.
 */
package com.welmenia.media.internal

import android.view.View
import androidx.fragment.app.Fragment
import com.welmenia.media.base.Style
import com.welmenia.media.extensions.applyStatusBar

open class AppFragment : Fragment {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    protected open fun showTitleBarDarkCompat(titleBar: View?) {
        applyStatusBar(Style.Dark, titleBar)
    }

    protected open fun showTitleBarLightCompat(titleBar: View?) {
        applyStatusBar(Style.Light, titleBar)
    }

    protected open fun showTitleBarTransparentCompat(titleBar: View?) {
        applyStatusBar(Style.Transparent, titleBar)
    }

    protected open fun showTitleBarTransparentDarkFontCompat(titleBar: View?) {
        applyStatusBar(Style.Transparent, titleBar, true)
    }
}
