/*
 * Lists blocked accounts with avatar, nickname and a cancel button. The button label depends on
 * the adapter-wide type, and a tap hands the row's model and position to the caller's block
 * callback.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterAccountItemBinding
import com.welmenia.media.center.model.BlockDataModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf

class BlackAdapter(
    val type: String?,
    val block: (BlockDataModel, Int) -> Unit
) :
    BaseQuickAdapter<BlockDataModel, BaseViewHolder>(R.layout.center_account_item) {
    override fun convert(holder: BaseViewHolder, item: BlockDataModel) {
        val binding = CenterAccountItemBinding.bind(holder.itemView)
        binding.run {
            imageLoaderOf().loadImage(
                ivHead,
                item.avatar,
                placeholder = R.mipmap.pic_placeholder_avatar,
                error = R.mipmap.pic_placeholder_avatar
            )

            tvName.text = item.nickName

            // Only the exact string "1" selects txt_cancel_black. Any other value, including null,
            // selects txt_cancel_block.
            tvCancel.text = if (type == "1") {
                toText(R.string.txt_cancel_black)
            } else {
                toText(R.string.txt_cancel_block)
            }

            // layoutPosition is read when the click happens, not at bind time, so the callback
            // gets the row's current position after any earlier insertions or removals.
            tvCancel.throttleClick {
                block(item, holder.layoutPosition)
            }
        }
    }
}
