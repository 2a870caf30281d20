/*
 * A dialog that docks at the bottom and spans the width: gravity is set when the dialog is built,
 * and the width in onStart, once the window has its content.
 */
package com.welmenia.media.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * 从底部弹出、占满宽度的对话框页面
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.setGravity(Gravity.BOTTOM)
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** 没有 FragmentManager 时不显示 */
    fun show(fragmentManager: FragmentManager?) {
        fragmentManager ?: return
        // The tag is the subclass's simple name, so each subclass shows under its own tag.
        show(fragmentManager, javaClass.simpleName)
    }
}
