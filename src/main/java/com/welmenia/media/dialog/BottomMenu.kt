/*
 * Builds and shows a bottom sheet holding a plain list of menu texts. The setters fill the builder
 * in any order; show() then creates a new BottomSheetDialog from the current values, registers it
 * with BaseDialog so unload() can close it, and returns it. Tapping a row closes the sheet before
 * the listener receives that row's text and index.
 */
package com.welmenia.media.dialog

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.ListView
import com.welmenia.media.dialog.core.BaseDialog
import com.welmenia.media.dialog.core.DialogSettings
import com.welmenia.media.dialog.core.TextInfo

/**
 * 底部菜单：点击一项后关闭并回调文字与位置
 */
class BottomMenu private constructor(private val activity: FragmentActivity) {
    private var items: List<String> = emptyList()
    private var textInfo: TextInfo? = null
    private var style = DialogSettings.STYLE.STYLE_MATERIAL
    private var listener: ((text: String, index: Int) -> Unit)? = null

    /**
     * Copies the array, so later changes to it do not reach the menu.
     */
    fun setMenuTextList(texts: Array<String>) = apply { items = texts.toList() }

    fun setStyle(style: DialogSettings.STYLE) = apply { this.style = style }

    fun setMenuTextInfo(info: TextInfo) = apply { textInfo = info }

    fun setOnMenuItemClickListener(block: (text: String, index: Int) -> Unit) = apply { listener = block }

    fun show(): BottomSheetDialog {
        val dialog = BottomSheetDialog(activity)
        val list = ListView(activity)
        list.adapter = object : ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                textInfo?.let {
                    // A fontColor of 0 keeps the row's default color, so a fully transparent color
                    // cannot be chosen here; fontSize counts in sp and only values above 0 apply.
                    if (it.fontColor != 0) view.setTextColor(it.fontColor)
                    if (it.fontSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.fontSize.toFloat())
                }
                return view
            }
        }
        list.setOnItemClickListener { _, _, position, _ ->
            dialog.dismiss()
            listener?.invoke(items[position], position)
        }
        dialog.setContentView(list)
        // Setting a dismiss listener on the returned dialog replaces the one BaseDialog installs
        // here, and the dialog then stays in BaseDialog's list after it closes.
        BaseDialog.add(dialog)
        dialog.show()
        return dialog
    }

    companion object {
        @JvmStatic
        fun build(activity: FragmentActivity) = BottomMenu(activity)
    }
}
