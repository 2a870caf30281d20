/*
 * Tracks the open dialogs from this package so that unload() can close them all at once.
 */
package com.welmenia.media.dialog.core

import android.app.Dialog

/**
 * 本包弹出的对话框：显示中的都记在这里，unload 关闭它们
 */
object BaseDialog {
    private val shown = mutableListOf<Dialog>()

    internal fun add(dialog: Dialog) {
        shown.add(dialog)
        dialog.setOnDismissListener { shown.remove(dialog) }
    }

    @JvmStatic
    fun unload() {
        // Dismissal removes each dialog from shown through its dismiss listener, so the loop runs
        // over a copy and the list is cleared straight away.
        shown.toList().forEach { it.dismiss() }
        shown.clear()
    }
}
