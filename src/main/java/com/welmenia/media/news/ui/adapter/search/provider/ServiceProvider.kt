/*
 * Binds view-type-20 service entries in search results as a single row showing an icon and a name,
 * and opens their target on tap. The name is passed to KeywordUtil with the search text in content
 * and the theme's primary colour.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonSingleItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class ServiceProvider(
    val content: String,
    override val itemViewType: Int = 20,
    override val layoutId: Int = R.layout.app_common_single_item,
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        val binding = AppCommonSingleItemBinding.bind(helper.itemView)

        // The icon is forced to a 40 dp square on every bind, and the dp value is truncated to
        // whole pixels. For example, 40 dp at a density of 2.625 gives 105 pixels.
        binding.avatar.updateLayoutParams {
            height = 40f.dp2px().toInt()
            width = 40f.dp2px().toInt()
        }
        imageLoaderOf().loadImage(
            view = binding.avatar,
            url = item.coverUrl,
            error = R.mipmap.pic_placeholder_1_1,
            placeholder = R.mipmap.pic_placeholder_1_1,
        )

        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(item.name, content, SkinTheme.colorPrimary())
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchAllModel.SearchItem,
        position: Int
    ) {
        // Navigation passes jumpId rather than the item id that NewsProvider uses, with the name
        // as the title.
        startDetails(
            data.jumpType,
            data.jumpContentType,
            data.jumpId,
            jumpTitle = data.name,
            jumpUrl = data.jumpUrl
        )
    }
}
