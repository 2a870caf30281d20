/*
 * Rationale dialog for PermissionX that inflates its own layout and shows the given message. Its
 * confirm and cancel views are returned as the positive and negative buttons, which PermissionX
 * uses to continue or refuse the request. The constructor's permission list is reported as the
 * permissions to request, and the window width follows screen orientation.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.permissionx.guolindev.dialog.RationaleDialog
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogPermissionRefuseBinding

/**
 * 权限申请对话框
 *
 */
internal class PermissionRationaleDialog constructor(
    context: Context,
    private val permissions: List<String>,
    private val message: CharSequence
) : RationaleDialog(context, R.style.PermissionXDefaultDialog) {

    /**
     * Assigned only in onCreate, so the button getters throw UninitializedPropertyAccessException
     * if called before the dialog is created.
     */
    private lateinit var binding: DialogPermissionRefuseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPermissionRefuseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupText()
        setupWindow()
    }

    override fun getPositiveButton(): View = binding.tvSure

    override fun getNegativeButton(): View = binding.tvCancel

    override fun getPermissionsToRequest(): List<String> {
        // Returns a new mutable copy on every call, so changing the result never touches the
        // constructor's list.
        return permissions.toMutableList()
    }

    /**
     * 设置窗口
     */
    private fun setupWindow() {
        val dc = context.resources.displayMetrics
        // Portrait takes 86% of the screen width and anything else takes 60%. For example, 1080px
        // portrait gives 928 and 2400px landscape gives 1440; a square screen falls into the 60%
        // branch.
        if (dc.widthPixels < dc.heightPixels) {
            window?.let {
                val params = it.attributes
                it.setGravity(Gravity.CENTER)
                params.width = (dc.widthPixels * 0.86).toInt()
                it.attributes = params
            }
        } else {
            window?.let {
                val params = it.attributes
                it.setGravity(Gravity.CENTER)
                params.width = (dc.widthPixels * 0.60).toInt()
                it.attributes = params
            }
        }
    }

    /**
     * 设置提示语
     */
    private fun setupText() {
        binding.tvMessage.text = message
    }
}
