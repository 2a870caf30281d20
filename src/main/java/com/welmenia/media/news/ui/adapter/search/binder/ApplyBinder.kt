/*
 * Renders a Question row in the search list. convert loads the avatar, name and time, then builds
 * the body text from label, title and content. It sets the location and status, and shows a video
 * player, a nine-grid of images, or neither. onClick opens the question's details with
 * startDetails.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Question
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.ItemHeadlinesSearchBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class ApplyBinder(private val keyword: String) : QuickItemBinder<Question>() {

  override fun getLayoutId(): Int = R.layout.item_headlines_search

  override fun convert(holder: BaseViewHolder, data: Question) {
    ItemHeadlinesSearchBinding.bind(holder.itemView).run {
      imageLoaderOf().loadImage(
        ivHead,
        data.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def
      )
      tvName.text = data.userName
      tvTime.text = data.createTime?.formatTime()
      // The pieces are appended in order. A label "A", title "B" and content "C" give "#A#【B】C",
      // and any null or empty label or title is skipped.
      val builder = SpanUtils()
      if (!data.label.isNullOrEmpty()) {
        // The label is drawn in the skin's primary color with no underline. Tapping it opens the
        // platform label screen with the label text, jumpType 1 and labelId.
        builder.append("#${data.label}#").setClickSpan(SkinTheme.colorPrimary(), false) {
          startPlatformLabel {
            withString("jumpTitle", data.label)
              .withInt("jumpType", 1)
              .withString("labelId", data.labelId)
          }
        }
      }
      if (!data.title.isNullOrEmpty()) {
        // SpanUtils applies setBold to the piece appended just before it, so each bracket and the
        // colored title are all bold.
        builder.append("【")
          .setBold()
          .append(KeywordUtil.getColorString(data.title, keyword, SkinTheme.colorPrimary()))
          .setBold()
          .append("】")
          .setBold()
      }
      // The content is always appended, even when empty, after passing through
      // KeywordUtil.getColorString with the binder's keyword.
      builder.append(KeywordUtil.getColorString(data.content, keyword, SkinTheme.colorPrimary()))
      val text = builder.create()
      // The question is bound to tvContent before the text is set. After that, the span color and
      // click helpers run on the text that is now in place.
      tvContent.bind(data)
      tvContent.setContent(text)
      tvContent.spannableViewColor()
      tvContent.spannableViewClicked()
      // A null or empty location falls back to "IP " plus attr. For example, attr "X" gives "IP
      // X".
      tvLocation.text = if (data.location.isNullOrEmpty()) "IP ${data.attr}" else data.location
      // Visibility follows handleStatus, while the color helper is given showStatus and groupName.
      tvStatus.visibility =
        if (data.handleStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
      tvStatus.handleStatusColor(
        true,
        data.showStatus,
        data.groupName
      )
      // A non-empty videoUrl takes precedence over images. Images show only when there is no video
      // and accessoryList has items. Otherwise both views are hidden.
      if (data.videoUrl.isNullOrEmpty()) {
        if (data.accessoryList.isNullOrEmpty()) {
          nineGridView.visibility = View.GONE
          videoPlayer.visibility = View.GONE
        } else {
          nineGridView.visibility = View.VISIBLE
          videoPlayer.visibility = View.GONE
          nineGridView.setAdapter(NineGridImageAdapter(context, data.accessoryUrls))
          // The value 1 selects the horizontal size. Any other value, including null, selects the
          // vertical one.
          if (data.horizontalOrVertical == 1) {
            nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
          } else {
            nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
          }
          nineGridView.previewModel(context.getActivity(), data.accessoryList)
        }
      } else {
        nineGridView.visibility = View.GONE
        videoPlayer.visibility = View.VISIBLE
        if (data.horizontalOrVertical == 1) {
          videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        } else {
          videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        }
        videoPlayer.setRadius(4F.dp2px())
        GSYVideo.initGSYVideoWeiChat(context, videoPlayer, data.shotImageUrl, data.id, data.videoUrl)
        // The preview is attached only if the context resolves to an activity. Otherwise the
        // player is set up but no preview is added.
        context.getActivity()?.let {
          videoPlayer.previewVideo(it, data.shotImageUrl, data.videoUrl)
        }
      }
    }
  }

  override fun onClick(holder: BaseViewHolder, view: View, data: Question, position: Int) {
    startDetails("2", "25", data.id, jumpTitle = data.content)
  }
}
