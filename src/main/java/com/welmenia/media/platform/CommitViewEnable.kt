/*
 * Toggles a view's clickability and dims it to 40% opacity while disabled.
 */
package com.welmenia.media.platform

import android.view.View

/** 发布按钮：可提交时可点、不透明，否则不可点、半透明 */
fun View.commitViewEnable(enable: Boolean) {
    isEnabled = enable
    alpha = if (enable) 1f else 0.4f
}
