/*
 * Shows a bottom sheet with three font-size options. Each option is colored by whether its value
 * equals the size stored in MMKVHelper. Tapping an option dismisses the sheet and hands the value
 * to action; nothing here writes the new size back.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.DialogReadSettingBinding
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/**
 * 正文字号：小、标准、大（网页文字缩放百分比），当前字号高亮；选中后关闭并回调
 */
object ChangeFontDialog {
    const val SMALL = 85
    const val NORMAL = 100
    const val BIG = 120

    fun show(context: Context, action: (fontSize: Int) -> Unit) {
        val dialog = BottomSheetDialog(context)
        val binding = DialogReadSettingBinding.inflate(android.view.LayoutInflater.from(context))
        val current = MMKVHelper.getInstance().fontSize
        // If the stored fontSize matches none of 85, 100 or 120, every option gets the normal text
        // color and none is highlighted.
        listOf(binding.tvSmall to SMALL, binding.tvNormal to NORMAL, binding.tvBig to BIG).forEach { (view, size) ->
            view.setTextColor((if (size == current) R.color.color_E03131 else R.color.app_main_text_color_90).toColorInt())
            view.throttleClick {
                dialog.dismiss()
                action(size)
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
