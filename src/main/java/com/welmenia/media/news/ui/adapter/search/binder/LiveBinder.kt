/*
 * Renders a Live row in the search list and opens its details on tap. convert fills the shared
 * app_common_item_1 layout with the title, publish time and view count. It shows the cover image
 * and a live-status badge only when a cover exists. onClick passes the live item's jump fields and
 * title to startDetails.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Live
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * 直播
 */
class LiveBinder(val content: String) : QuickItemBinder<Live>() {

  override fun getLayoutId(): Int = R.layout.app_common_item_1

  override fun convert(holder: BaseViewHolder, data: Live) {
    AppCommonItem1Binding.bind(holder.itemView).run {
      // The title goes through KeywordUtil.getColorString with the binder's content string and the
      // skin's primary color.
      tvNewsTitle.text = KeywordUtil.getColorString(data.title, content, SkinTheme.colorPrimary())
      itemInclude.tvTime.text = data.publishTime?.formatTime()
      // The time and read views are always made visible. A null publishTime or viewCount leaves
      // their text null.
      itemInclude.tvTime.visibility = View.VISIBLE
      itemInclude.tvRead.text = data.viewCount?.formatRead()
      itemInclude.tvRead.visibility = View.VISIBLE
      val image = data.coverImg
      // With no cover, only the image card is hidden. The type badge and the hot badge are left
      // untouched.
      if (image.isNullOrEmpty()) {
        cvImg.visibility = View.GONE
      } else {
        cvImg.visibility = View.VISIBLE
        imageLoaderOf().loadImage(
          ivNews,
          image,
          R.mipmap.pic_placeholder_3_2,
          R.mipmap.pic_placeholder_3_2
        )
        reType.visibility = View.GONE
        // viewHot receives the live status and view count so the badge can reflect both, with
        // false as its third argument.
        hotRoot.viewHot(data.liveStatus, data.viewCount, false)
      }
    }
  }

  override fun onClick(holder: BaseViewHolder, view: View, data: Live, position: Int) {
    data.run {
      startDetails(jumpType, jumpContentType, id, jumpUrl, title)
    }
  }
}
