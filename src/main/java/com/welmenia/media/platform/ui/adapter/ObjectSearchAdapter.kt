/*
 * Binds search results of GroupMediaId straight into the same row layout as GroupAdapter. The
 * image is loaded with the avatar placeholder.
 */
package com.welmenia.media.platform.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.basiclib.databinding.ItemImageSectionBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 *
 * Description: 综合平台搜索
 */
internal class ObjectSearchAdapter(private val keyword: String) :
        BaseQuickAdapter<GroupMediaId, BaseViewHolder>(R.layout.item_image_section) {
    override fun convert(holder: BaseViewHolder, item: GroupMediaId) {
        val binding = ItemImageSectionBinding.bind(holder.itemView)
        imageLoaderOf().loadImage(binding.sectionIv, item.imageUrl, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)

        // The text comes from KeywordUtil.getColorString with the name, the keyword and the
        // theme's primary color. The keyword is a constructor value with no setter, so every row
        // uses the same one.
        binding.sectionNameTv.text = KeywordUtil.getColorString(item.institutionName, keyword, SkinTheme.colorPrimary())
    }

}
