/*
 * Binds a video news record into the ListVideoItemNotPlay layout, showing a cover image instead of
 * a player. Each bind builds a MediaDetailListInteractTools for the record, adapter and position.
 * It then binds the header and interaction rows, passing the extra positional arguments 2 and
 * true. A payload bind stops there, while a full bind also sets the title and cover.
 */
package com.welmenia.media.news.ui.adapter.media

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding

class MediaVideoProvider(
    override val itemViewType: Int, override val layoutId: Int
) : BaseItemProvider<MediaInfoPageModel.Record>() {
    override fun convert(
        helper: BaseViewHolder, item: MediaInfoPageModel.Record, payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty() == true) {
            val binding = ListVideoItemNotPlayBinding.bind(helper.itemView)
            //点赞
            val interact = MediaDetailListInteractTools(context,
                item,
                getAdapter(),
                helper.position(this))
            // These arguments are positional, so their order must match bindMedia's parameter
            // list. The other providers name position and isCanLike instead.
            interact.bindMedia(binding.mediaHeaderRoot,
                binding.mediaHeader,
                binding.mediaInteractRoot,
                binding.mediaInteract,
                2,
                true,
                helper.position(this),
                item.isCanLike)
        } else {
            convert(helper, item)
        }
    }


    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val binding = ListVideoItemNotPlayBinding.bind(helper.itemView)
        //点赞
        val interact = MediaDetailListInteractTools(context,
            item,
            getAdapter(),
            helper.position(this))
        interact.bindMedia(
            binding.mediaHeaderRoot,
            binding.mediaHeader,
            binding.mediaInteractRoot,
            binding.mediaInteract,
            2,
            true,
            helper.position(this),
            item.isCanLike
        )

        // This layout gets no time, read or hot labels, so a full bind changes only the title and
        // the cover beyond the header and interaction rows.
        binding.tvNewsTitle.text = item.title

        // A null or empty list loads the placeholder through the single-argument overload.
        // Otherwise the first URL is loaded, with the same placeholder passed for both drawable
        // slots.
        if (item.imageUrlList.isNullOrEmpty()) {
            imageLoaderOf().loadImage(binding.ivNews, R.mipmap.pic_placeholder_3_2)
        } else {
            item.imageUrlList?.getOrNull(0)?.let {
                imageLoaderOf().loadImage(binding.ivNews, it,
                    R.mipmap.pic_placeholder_3_2,
                    R.mipmap.pic_placeholder_3_2)
            }
        }

    }
}
