/*
 * Binds each SwitchCity to a rounded card showing its name and image. Selected entries get an
 * accent title color and a lightly tinted background, and the rest get a dark title and a plain
 * background. Tapping an unselected card opens a MessageDialog that asks whether to change to that
 * entry, and its callback calls switchTenant with this adapter and the item.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.ItemCountyBinding
import com.welmenia.media.news.model.SwitchCity
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.dialog.MessageDialog

class SwitchTenantAdapter :
    BaseQuickAdapter<SwitchCity, BaseViewHolder>(R.layout.item_county) {

    override fun convert(holder: BaseViewHolder, item: SwitchCity) {
        val itemBinding = ItemCountyBinding.bind(holder.itemView)
        itemBinding.apply {
            tvTitle.text = item.name
            flImg.setRadius(8f.dp2px())
            imageLoaderOf().loadImage(
                ivAvatar,
                item.image,
                R.mipmap.pic_placeholder_1_1,
                R.mipmap.pic_placeholder_1_1
            )
            // Both branches set the text color and background because view holders are recycled,
            // so a view once bound to a selected entry would otherwise keep its highlight.
            if (item.isSelected) {
                tvTitle.setTextColor(R.color.color_ff0c89d6.toColorInt())
                root.drawableBackground(
                    R.color.color_0c89d6.toColorInt(),
                    0.08f,
                    CornersRadius(8f)
                )
            } else {
                tvTitle.setTextColor(R.color.material_black_1000_alpha_90.toColorInt())
                root.drawableBackground(
                    R.color.color_f8f7f7.toColorInt(),
                    cornersRadius = CornersRadius(8f)
                )
            }
        }
        // The listener is set again on every bind, so it always captures the item currently shown
        // rather than one from an earlier binding.
        holder.itemView.onClick {
            // Tapping the entry that is already selected shows no dialog and does nothing.
            if (item.isSelected) {
                return@onClick
            }
            MessageDialog.show(
                context, context.getString(R.string.news_change_to) + item.name + "?"
            ) {
                switchTenant(this@SwitchTenantAdapter, item)
            }
        }
    }

}
