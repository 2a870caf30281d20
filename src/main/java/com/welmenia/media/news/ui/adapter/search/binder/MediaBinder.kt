/*
 * Binds a search-result Group into the shared grid item layout and opens its details when tapped.
 * The row title is run against the search text held in content. As a QuickItemBinder, the adapter
 * calls getLayoutId to inflate the row, convert to fill it for each item, and onClick when the row
 * is tapped.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Group
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonGridItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class MediaBinder(

    val content: String,

    ) : QuickItemBinder<Group>() {

    override fun getLayoutId(): Int = R.layout.app_common_grid_item

    override fun convert(holder: BaseViewHolder, data: Group) {
        val viewBinding = AppCommonGridItemBinding.bind(holder.itemView)
        // The avatar is loaded as a circle, with the same avatar placeholder passed for both
        // drawable arguments.
        imageLoaderOf().loadCircleImage(
            viewBinding.avatar,
            data.imageUrl,
            R.mipmap.pic_placeholder_avatar,
            R.mipmap.pic_placeholder_avatar
        )
        viewBinding.tvNewsTitle.text = KeywordUtil.getColorString(data.institutionName, content,SkinTheme.colorPrimary())
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: Group,
        position: Int
    ) {
        // The institution name also serves as the title of the details screen.
        startDetails(data.jumpType, data.jumpContentType, data.id, jumpTitle = data.institutionName)
    }
}
