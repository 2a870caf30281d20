/*
 * Shows each goods image path as a full-screen-width bitmap. Glide loads
 * PathUtils.absolutePath(item) as a Bitmap and shows the 16:9 placeholder while loading and on
 * error. When the bitmap arrives, the custom ImageViewTarget resizes the ImageView to keep the
 * bitmap's aspect ratio before setting the image.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Bitmap
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallGoodsImageItemBinding
import com.welmenia.media.utils.PathUtils

class GoodsImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.mall_goods_image_item) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = MallGoodsImageItemBinding.bind(holder.itemView)

        Glide.with(context)
            .asBitmap()
            .placeholder(R.mipmap.pic_placeholder_16_9)
            .error(R.mipmap.pic_placeholder_16_9)
            .load(PathUtils.absolutePath(item))
            .into(object : ImageViewTarget<Bitmap>(binding.imageView){
                override fun setResource(resource: Bitmap?) {
                    // A null resource leaves the view unchanged.
                    resource?.run {
                        // The sizes are scaled to the display density. Example: a 540×270 scaled
                        // bitmap on a 1080-pixel-wide screen gives a width of 1080 and a height of
                        // 1080×270/540 = 540. The integer division drops any remainder.
                        val width = getScaledWidth(context.resources.displayMetrics)
                        val height = getScaledHeight(context.resources.displayMetrics)
                        // 图片显示宽度
                        val bwidth = ScreenUtils.getScreenWidth()
                        // 计算图片显示高度
                        val bheight = bwidth * height / width

                        // 更新imageview的显示大小
                        val layoutParams = binding.imageView.layoutParams
                        // 更新图片显示宽度
                        layoutParams.width = bwidth
                        // 更新图片显示高度
                        layoutParams.height = bheight
                        // The layout params must be reassigned for the new width and height to
                        // take effect.
                        binding.imageView.layoutParams = layoutParams

                        binding.imageView.setImageBitmap(resource)
                    }

                }
            })

    }
}
