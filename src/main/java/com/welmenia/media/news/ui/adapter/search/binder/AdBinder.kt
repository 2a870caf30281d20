/*
 * Renders an Advertisement row in the search list and opens its details on tap. convert fills the
 * shared app_common_item_1 layout: the ad label is shown, and the image and video badge depend on
 * the data. onClick passes the ad's jump fields and name to startDetails.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Advertisement
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * 广告
 */
class AdBinder(val content: String) : QuickItemBinder<Advertisement>() {

  override fun getLayoutId(): Int = R.layout.app_common_item_1

  override fun convert(holder: BaseViewHolder, data: Advertisement) {
    AppCommonItem1Binding.bind(holder.itemView).apply {
      // The name goes through KeywordUtil.getColorString with the binder's content string and the
      // skin's primary color, and the result becomes the title.
      tvNewsTitle.text = KeywordUtil.getColorString(data.name, content, SkinTheme.colorPrimary())
      itemInclude.tvAd.visibility = View.VISIBLE
      val image = data.imgUrl
      // A null or empty imgUrl hides the whole image card, and the video badge is then left as it
      // was.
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
        //视频带时长
        if (data.isVideo()) {
          // The badge is shown only if isViewVideoTime accepts the length. The time text is set
          // either way, so a null length leaves it null.
          reType.visibility = if (data.length.isViewVideoTime()) View.VISIBLE else View.GONE
          ivVideo.text = data.length?.formatVideoTime()
        } else {
          reType.visibility = View.GONE
        }
      }
    }
  }

  override fun onClick(holder: BaseViewHolder, view: View, data: Advertisement, position: Int) {
    data.run {
      startDetails(jumpType, jumpContentType, id, jumpUrl, name)
    }
  }
}
