/*
 * Binds a search-result Revelation post into a feed row with an author header, time, location or
 * IP attribution, and a status tag. Below these come rich-text content and at most one attachment
 * block, either a video player or a nine-image grid. The content is built with SpanUtils as an
 * optional clickable label prefix followed by the keyword-colored body, then handed to tvContent.
 * Tapping the row opens details with fixed jump type values rather than ones carried by the item.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Revelation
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

class ReportBinder(
    private val keyword: String
) : QuickItemBinder<Revelation>() {

    override fun getLayoutId(): Int = R.layout.item_headlines_search

    override fun convert(holder: BaseViewHolder, data: Revelation) {
        val binding = ItemHeadlinesSearchBinding.bind(holder.itemView)
        imageLoaderOf().loadImage(
            binding.ivHead,
            data.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        // Without a location, show the IP attribution instead
        data.location.let {
            binding.tvLocation.text = if (it.isNullOrEmpty()) "IP " + data.attr else data.location
        }
        binding.tvStatus.handleStatusColor(false, data.showStatus, data.groupName)

        // Optional clickable "#label#" prefix followed by the highlighted content
        val spannableBuild = SpanUtils()
        if (!data.label.isNullOrEmpty()) {
            spannableBuild.append("#${data.label}#")
            // The click span colors the label with the primary color. When tapped, it opens the
            // platform label screen with the label as jumpTitle, jumpType 2 and labelId as extras.
            spannableBuild.setClickSpan(
                SkinTheme.colorPrimary(),
                false
            ) { startPlatformLabel {
                withString("jumpTitle", data.label)
                withInt("jumpType", 2)
                withString("labelId", data.labelId)
            } }
        }
        // The body is appended after the label, so a present label always comes before the
        // content.
        spannableBuild.append(
            KeywordUtil.getColorString(
                data.content,
                keyword,
                SkinTheme.colorPrimary()
            )
        )
        // tvContent receives the item before its spanned text, and its span color and click
        // handling are applied after that.
        binding.tvContent.bind(data)
        binding.tvContent.setContent(spannableBuild.create())
        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()
        // A video takes precedence over image attachments
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isGone = true
            // Only a horizontalOrVertical value of 1 picks the horizontal size, and any other
            // value falls to the vertical size.
            if (data.horizontalOrVertical == 1) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(dp2px(4f))
            GSYVideo.initGSYVideoWeiChat(
                context,
                binding.videoPlayer,
                data.shotImageUrl,
                data.id,
                data.videoUrl
            )
            // The preview handler is attached only when an Activity can be resolved from the
            // binder's context.
            getActivity(context)?.let {
                binding.videoPlayer.previewVideo(
                    it,
                    data.shotImageUrl,
                    data.videoUrl
                )
            }
        } else if (!data.accessoryList.isNullOrEmpty()) {
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isGone = true
            // The grid adapter is fed accessoryUrls, while the preview below uses accessoryList.
            // This branch is chosen by accessoryList being non-empty.
            binding.nineGridView.adapter = NineGridImageAdapter(context, data.accessoryUrls)
            if (data.horizontalOrVertical == 1) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(
                getActivity(context),
                data.accessoryList
            )
        } else {
            // Each branch sets both attachment views, so a recycled row never keeps a player or
            // grid from a previous item.
            binding.nineGridView.isGone = true
            binding.videoPlayer.isGone = true
        }
    }

    override fun onClick(holder: BaseViewHolder, view: View, data: Revelation, position: Int) {
        // Jump type and content type are fixed strings here, and the post content is used as the
        // details title.
        startDetails(jumpType = "2", jumpContentType = "26", jumpId = data.id, jumpTitle = data.content)
    }
}
