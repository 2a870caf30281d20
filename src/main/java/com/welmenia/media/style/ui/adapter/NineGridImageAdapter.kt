/*
 * Feeds NineGridView one rounded image view per image string. The count and items come straight
 * from the list, and getView loads the string at that position through the shared image loader.
 */
package com.welmenia.media.style.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R

/**
 * @description: 图片加载方式
 */
class NineGridImageAdapter(val context: Context, private val images: List<String>) :
    NineGridView.NineGridAdapter<String> {
    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): String {
        return images[position]
    }

    override fun getView(position: Int, itemView: View?): View {
        // A recycled view is cast to RoundCornerImageView and reused. Only a new view gets the
        // placeholder background, full width and wrap-content height.
        var iv = itemView as RoundCornerImageView?
        if (iv == null) {
            iv = RoundCornerImageView(context).apply {
                background = R.mipmap.pic_placeholder_1_1.toDrawable()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // The scale type and image load run for reused views too, so a recycled view shows its new
        // position's image.
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        imageLoaderOf().loadImage(iv, images[position])
        return iv
    }
}
