/*
 * Binds a search-result Service into the same grid item layout MediaBinder uses. Unlike
 * MediaBinder, it resizes the avatar to a 40dp square and loads a plain image instead of a
 * circular one. The title is the name passed through KeywordUtil.getColorString with the search
 * text. A tap opens the service's jump target.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Service
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonGridItemBinding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class ServiceBinder(
    val content: String
) : QuickItemBinder<Service>() {

    override fun getLayoutId(): Int = R.layout.app_common_grid_item

    override fun convert(holder: BaseViewHolder, data: Service) {
        val viewBinding = AppCommonGridItemBinding.bind(holder.itemView)
        val avatar = viewBinding.avatar
        val layoutParams = avatar.layoutParams
        // The size is reset on every bind, and toInt truncates dp2px's result; for example, 40dp
        // at density 2.75 gives 110 pixels.
        layoutParams.height = dp2px(40f).toInt()
        layoutParams.width = dp2px(40f).toInt()
        avatar.layoutParams = layoutParams
        imageLoaderOf().loadImage(
            avatar,
            data.coverUrl,
            R.mipmap.pic_placeholder_1_1,
            R.mipmap.pic_placeholder_1_1
        )
        viewBinding.tvNewsTitle.text = KeywordUtil.getColorString(data.name,content,SkinTheme.colorPrimary())
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: Service, position: Int) {
        // Unlike the other binders, this one passes context explicitly, along with jumpId and
        // jumpUrl from the item.
        startDetails(
            jumpType = data.jumpType,
            jumpContentType = data.jumpContentType,
            jumpId = data.jumpId,
            jumpUrl = data.jumpUrl,
            jumpTitle = data.name,
            context = context
        )
    }

}
