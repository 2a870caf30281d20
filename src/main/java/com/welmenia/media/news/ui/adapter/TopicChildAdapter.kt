/*
 * Binds each child subject of a topic to a tile that shows its image and title.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicChildBinding

class TopicChildAdapter :
    BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.app_common_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        val itemBinding: AppCommonItemTopicChildBinding = AppCommonItemTopicChildBinding.bind(holder.itemView)
        // The same 4:3 placeholder is passed for both the loading and error images, so a missing
        // or failed image still fills the tile.
        imageLoaderOf().loadImage(
            itemBinding.ivJingang,
            item.image,
            R.mipmap.pic_placeholder_4_3,
            R.mipmap.pic_placeholder_4_3
        )
        itemBinding.tvNewsTitle.text = item.title
    }

}
