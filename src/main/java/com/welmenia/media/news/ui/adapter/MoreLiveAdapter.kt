/*
 * Binds each live item's cover, title and viewing badge into a recycled row view.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveItemInLivingBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.extensions.viewHot

class MoreLiveAdapter : BaseQuickAdapter<LiveDetailModel, BaseViewHolder>(R.layout.news_fragment_live_item_in_living) {
    override fun convert(holder: BaseViewHolder, item: LiveDetailModel) {
        // The binding is rebuilt from the recycled item view on every bind, so nothing is cached
        // per holder.
        val inLivingBinding = NewsFragmentLiveItemInLivingBinding.bind(holder.itemView)
        inLivingBinding.run {
            // The same avatar placeholder is passed for both drawable arguments.
            imageLoaderOf().loadImage(
                ivNews,
                item.coverImg,
                R.mipmap.pic_placeholder_avatar,
                R.mipmap.pic_placeholder_avatar
            )
            tvNewsContent.text = item.title
            // The badge gets the live status together with the page view count.
            hotRoot.viewHot(item.liveStatus, item.pageViewsCount, false)
        }
    }
}
