/*
 * Binds rows of institutions, each wrapped in CNPinyin, with the wrapped GroupMediaId in
 * item.data. Each row loads imageUrl into the section image and passes the same avatar placeholder
 * for both drawable arguments. It also shows the institution name.
 */
package com.welmenia.media.platform.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.basiclib.databinding.ItemImageSectionBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.model.pinyin.CNPinyin

internal class GroupAdapter : BaseQuickAdapter<CNPinyin<GroupMediaId>, BaseViewHolder>(R.layout.item_image_section) {
    override fun convert(holder: BaseViewHolder, item: CNPinyin<GroupMediaId>) {
        val binding = ItemImageSectionBinding.bind(holder.itemView)
        imageLoaderOf().loadImage(binding.sectionIv, item.data.imageUrl, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
        binding.sectionNameTv.text = item.data.institutionName
    }
}
