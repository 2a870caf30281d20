/*
 * Binds view-type-5 user posts in search results: an author header, post text with an optional
 * clickable label, and either a video player, an image grid or no media. convert fills the header
 * fields first. It then builds the text as one SpanUtils chain and picks the media area by
 * checking whether videoUrl and accessoryList are empty. Tapping the row opens a details screen
 * using fixed jump codes and the post id.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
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

class ReportProvider(
    val keyword: String,
    override val itemViewType: Int = 5,
    override val layoutId: Int = R.layout.item_headlines_search,
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, data: SearchAllModel.SearchItem) {
        // The avatar uses the default login image both as the placeholder and on error.
        val binding = ItemHeadlinesSearchBinding.bind(helper.itemView)
        imageLoaderOf().loadImage(
            view = binding.ivHead,
            url = data.userHeaderImage,
            placeholder = R.mipmap.pic_login_avatar_def,
            error = R.mipmap.pic_login_avatar_def,
        )
        binding.tvName.text = data.userName
        binding.tvTime.text = data.createTime?.formatTime()
        binding.tvStatus.handleStatusColor(false, data.showStatus, data.groupName)
        val spb = SpanUtils()
        // The label prefix is added only when label is non-empty. It is wrapped in # signs and
        // drawn in the primary colour without underline. Tapping it opens the platform label page
        // with the label as jumpTitle, jumpType 2 and the labelId.
        if (!data.label.isNullOrEmpty()) {
            spb.append("#${data.label}#")
                .setClickSpan(SkinTheme.colorPrimary(), false) {
                    startPlatformLabel {
                        withString("jumpTitle", data.label)
                            .withInt("jumpType", 2)
                            .withString("labelId", data.labelId)
                    }
                }
        }
        // The content is appended to the same builder, so the final text reads label first, then
        // content.
        spb.append(KeywordUtil.getColorString(data.content, keyword, SkinTheme.colorPrimary()))

        // tvContent receives the item before its text is set, and the two spannable helpers then
        // run on the text already in place.
        binding.tvContent.bind(data)
        binding.tvContent.setContent(spb.create())

        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()

        // A non-empty videoUrl takes priority over images. Only without a video does a non-empty
        // accessoryList show the grid. With neither, both views are hidden so a recycled row shows
        // no stale media.
        if (data.videoUrl.isNullOrEmpty()) {
            if (!data.accessoryList.isNullOrEmpty()) {
                binding.nineGridView.isVisible = true
                binding.videoPlayer.isVisible = false
                binding.nineGridView.setAdapter(
                    NineGridImageAdapter(context, data.accessoryUrls)
                )
                // A horizontalOrVertical value of 1 selects the horizontal size, and any other
                // value selects the vertical one; the video branch uses the same rule.
                if (data.horizontalOrVertical == 1) {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(context.getActivity(), data.accessoryList)
            } else {
                binding.nineGridView.isVisible = false
                binding.videoPlayer.isVisible = false
            }
        } else {
            binding.videoPlayer.isVisible = true
            binding.nineGridView.isVisible = false
            if (data.horizontalOrVertical == 1) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            // Corners are rounded to 4 dp converted to pixels before GSYVideo sets up the player
            // with the cover image, id and video URL.
            binding.videoPlayer.setRadius(4f.dp2px())
            GSYVideo.initGSYVideoWeiChat(
                context,
                binding.videoPlayer,
                data.shotImageUrl,
                data.id,
                data.videoUrl
            )
            // Preview is wired only when the context resolves to an activity; otherwise the player
            // gets no preview.
            context.getActivity()?.let {
                binding.videoPlayer.previewVideo(it, data.shotImageUrl, data.videoUrl)
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchAllModel.SearchItem,
        position: Int
    ) {
        // Unlike the other providers, this one uses fixed jump codes, and the post content serves
        // as the title.
        startDetails(
            jumpType = "2",
            jumpContentType = "26",
            jumpId = data.id,
            jumpTitle = data.content,
        )
    }
}
