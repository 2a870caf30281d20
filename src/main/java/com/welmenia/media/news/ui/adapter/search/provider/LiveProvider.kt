/*
 * Renders a live search result as a card with a highlighted title, publish time, view count and an
 * optional cover that carries a hot/live badge. convert hides the cover card when there is no
 * image and otherwise loads it and updates the badge. Both the root click listener and onClick
 * open the detail screen with the same fields.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * content is the search keyword, and only the title is coloured with it. The default itemViewType
 * 3 selects this provider.
 */
class LiveProvider(
    val content: String,
    override val itemViewType: Int = 3,
    override val layoutId: Int = R.layout.app_common_item_1
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        val binding = AppCommonItem1Binding.bind(helper.itemView)
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, content, SkinTheme.colorPrimary())
        // A null time or view count leaves the text null, but both labels are still forced
        // visible.
        binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
        binding.itemInclude.tvTime.visibility = View.VISIBLE
        binding.itemInclude.tvRead.text = item.viewCount?.formatRead()
        binding.itemInclude.tvRead.visibility = View.VISIBLE
        // With an empty cover, the whole card is hidden, so reType and the hot badge are not
        // updated for that item.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.visibility = View.GONE
        } else {
            binding.cvImg.visibility = View.VISIBLE
            imageLoaderOf().loadImage(
                binding.ivNews, item.coverImg, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2
            )
            binding.reType.visibility = View.GONE
            // The badge comes from liveStatus and viewCount; false is passed as a fixed flag.
            binding.hotRoot.viewHot(item.liveStatus, item.viewCount, false)
        }
        // The root view gets its own click listener, which opens details with jumpUrl, like
        // onClick below.
        binding.root.onClick {
            //跳转详情
            startDetails(
                jumpType = item.jumpType, jumpId = item.id,
                jumpUrl = item.jumpUrl, jumpTitle = item.title,
                jumpContentType = item.jumpContentType
            )
        }
    }

    /**
     * Passes the same jump type, id, URL, title and content type as the root listener, so both
     * paths lead to the same screen.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchAllModel.SearchItem, position: Int) {
        //跳转详情
        startDetails(
            jumpType = data.jumpType, jumpId = data.id,
            jumpUrl = data.jumpUrl, jumpTitle = data.title,jumpContentType = data.jumpContentType
        )
    }
}
