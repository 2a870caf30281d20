/*
 * Shows a bottom popup whose RecyclerView lists the given share items in white text.
 */
package com.welmenia.media.style.share

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogBottomTransparentLayoutBinding

class ShareVideoPopupView(
    context: Context,
    private val shareItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_transparent_layout
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogBottomTransparentLayoutBinding.bind(getPopupImplView())
        ThirdPartyBuilder.Builder().add(shareItems)
            .textColor(R.color.white.toColorInt())
            .build()
            .buildInPageRecyclerView(binding.recyclerView) {
                // The popup is dismissed before the caller's action receives the tapped item's
                // Int, so the action runs with the popup already closing.
                dismiss()
                action(it)
            }
    }


}
