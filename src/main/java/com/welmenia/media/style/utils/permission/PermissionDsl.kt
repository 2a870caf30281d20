/*
 * Collects a permission request's options and its granted, denied and explain callbacks, which
 * only code in the same module can read.
 */
package com.welmenia.media.style.utils.permission

import android.content.Context

class PermissionDsl {

    // 是否解释权限，否则直接申请
    var isExplain = false
    // 上下文
    var cxt: Context? = null

    internal var onGranted: (() -> Unit)? = null
        private set
    internal var onDenied: (() -> Unit)? = null
        private set
    internal var onExplain: (() -> Unit)? = null
        private set

    /**
     * Calling again replaces the earlier block, and a callback that is never set stays null.
     */
    fun onGranted(block: () -> Unit) {
        onGranted = block
    }

    fun onDenied(block: () -> Unit) {
        onDenied = block
    }

    fun onExplain(block: () -> Unit) {
        onExplain = block
    }

}
