/*
 * Shows a bottom popup with a poster image and a list of share options below it. onCreate binds
 * the layout, loads the image with a placeholder, and builds the option list from the given items.
 * Picking an option passes its Int to the caller's action and then closes the popup; the cancel
 * button also closes it.
 */
package com.welmenia.media.style.share

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogSharePosterBinding
import com.welmenia.media.utils.PathUtils

class SharePosterPopupView(
    context: Context,
    private val imageUrl: String,
    private val shareItems: List<ThirdPartyBuilder.Item>,
    private val action: (Int) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_share_poster

    override fun onCreate() {
        with(DialogSharePosterBinding.bind(popupImplView)) {
            root.setSystemPadding()

            imageLoaderOf().loadImage(
                photoView,
                PathUtils.absolutePath(imageUrl),
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )

            ThirdPartyBuilder.Builder()
                .add(shareItems)
                .textColor(R.color.black.toColorInt())
                .build().buildDialogRecyclerView(recyclerView) {
                    // The callback runs before dismiss, so the caller handles the choice while the
                    // popup is still showing.
                    action(it)
                    dismiss()
                }

            btnCancel.throttleClick { dismiss() }
        }
    }
}
