/*
 * Binds one goods record to a row of the mall's main list, showing its cover, name and integral
 * price. Each bound row loads its cover through the shared image loader, or shows a placeholder
 * when there is no cover.
 */
package com.welmenia.media.mall.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallMainItemBinding
import com.welmenia.media.mall.model.GoodsModel

class MainListAdapter : BaseQuickAdapter<GoodsModel, BaseViewHolder>(R.layout.mall_main_item) {

    override fun convert(holder: BaseViewHolder, item: GoodsModel) {
        MallMainItemBinding.bind(holder.itemView).apply {
            // A null or empty cover URL sets the placeholder directly and never calls the image
            // loader.
            if (item.coverUrl.isNullOrEmpty()) {
                goodsImage.setImageResource(R.mipmap.pic_placeholder_16_9)
            } else {
                // Only the two top corners are rounded, each by 4dp converted to pixels.
                imageLoaderOf().loadRoundedImage(
                    imageView = goodsImage,
                    url = item.coverUrl,
                    holderShouldBe = R.mipmap.pic_placeholder_16_9,
                    errorShouldBe = R.mipmap.pic_placeholder_16_9,
                    radiusLeftTop = dp2px(4F),
                    radiusRightTop = dp2px(4F)
                )
            }
            goodsName.text = item.name
            // The price is the raw integral amount followed by the localized score unit, with no
            // space between.
            goodsIntegral.text = "${item.integralAmount}${toText(R.string.mall_score)}"
        }
    }
}
