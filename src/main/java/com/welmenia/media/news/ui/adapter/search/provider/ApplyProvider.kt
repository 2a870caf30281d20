/*
 * Renders a post-style search result: author avatar, name and time, a span of optional label,
 * optional title and content with the keyword coloured, a location and status row, and then a
 * video, an image grid or neither. The adapter calls convert each time a recycled holder is bound
 * to an item, so every optional view gets its visibility set both ways. Tapping the row opens the
 * detail screen through onClick.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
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

/**
 * keyword is only used to colour matches in the title and content. The default itemViewType 4 has
 * to match the type the multi-provider adapter gives these items.
 */
class ApplyProvider(
    private val keyword: String,
    override val itemViewType: Int = 4,
    override val layoutId: Int = com.welmenia.media.style.R.layout.item_headlines_search
) :
    BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        // The binding wraps the view the holder already has, so nothing is inflated here.
        val binding = ItemHeadlinesSearchBinding.bind(helper.itemView)

        imageLoaderOf().loadImage(binding.ivHead, item.userHeaderImage,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def)

        binding.tvName.text = item.userName
        binding.tvTime.text = item.createTime?.formatTime()

        // SpanUtils styles only the segment appended just before each setter. That lets the label,
        // the brackets, the title and the content each keep their own style.
        val span = SpanUtils()
        if (!item.label.isNullOrEmpty()) {
            // The label shows as #label# in the primary colour with no underline. Tapping it opens
            // the platform label page with jumpTitle, labelId and jumpType 1, not the item's
            // details.
            span.append("#${item.label}#").setClickSpan(SkinTheme.colorPrimary(),false)
            {
                startPlatformLabel {
                    withString("jumpTitle",item.label)
                    withInt("jumpType",1)
                    withString("labelId",item.labelId)
                }
            }
        }
        if (!item.title.isNullOrEmpty()) {
            // Each of 【, the coloured title and 】 needs its own setBold, because the setting
            // covers only the last append.
            span.append("【").setBold().append(KeywordUtil.getColorString(item.title, keyword,
                SkinTheme.colorPrimary())).setBold().append("】").setBold()
        }
        span.append(KeywordUtil.getColorString(item.content,keyword, SkinTheme.colorPrimary()))

        binding.tvContent.bind(item)
        binding.tvContent.setContent(span.create())
        binding.tvContent.spannableViewColor()
        binding.tvContent.spannableViewClicked()

        // The row is hidden only when location and handleStatus are both empty. With an empty
        // location but some handleStatus, the row stays visible while rootLocation below is
        // hidden.
        binding.rootApply.visibility = if(item.location.isNullOrEmpty() && item.handleStatus.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rootLocation.visibility = if(item.location.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvLocation.text = item.location
        // The status text comes from showStatus and groupName, not from handleStatus.
        binding.tvStatus.handleStatusColor(true,item.showStatus,item.groupName)

        // A video takes priority: an item with both a videoUrl and attachments shows only the
        // player and hides the grid.
        when{
            !item.videoUrl.isNullOrEmpty() ->{
                binding.videoPlayer.visibility = View.VISIBLE
                binding.nineGridView.visibility = View.GONE

                // Only the value 1 picks the horizontal size; any other value, including null,
                // uses the vertical one.
                if(item.horizontalOrVertical == 1){
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                }else{
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                binding.videoPlayer.setRadius(dp2px(4f))

                // The player gets the cover image, the item id and the URL on every bind, so a
                // recycled player is set up for the new item.
                GSYVideo.initGSYVideoWeiChat(context, binding.videoPlayer, item.shotImageUrl,
                    item.id,item.videoUrl)

                // The preview is only wired up when the context resolves to an Activity; otherwise
                // this step is skipped.
                getActivity(context)?.let { binding.videoPlayer.previewVideo(it,item.shotImageUrl,item.videoUrl) }
            }
            item.accessoryList.isNullOrEmpty().not() -> {
                binding.nineGridView.visibility = View.VISIBLE
                binding.videoPlayer.visibility = View.GONE

                // A new adapter is built on every bind from accessoryUrls, while the preview below
                // is given accessoryList.
                binding.nineGridView.setAdapter(NineGridImageAdapter(context,item.accessoryUrls))

                if(item.horizontalOrVertical == 1){
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                }else{
                    binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                binding.nineGridView.previewModel(getActivity(context),item.accessoryList)
            }
            else ->{
                // Both media views are hidden so a recycled holder does not keep the previous
                // item's video or images.
                binding.nineGridView.visibility = View.GONE
                binding.videoPlayer.visibility = View.GONE
            }
        }

    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchAllModel.SearchItem,
        position: Int
    ) {
       // The detail screen is opened with two fixed literal arguments and the item id, using the
       // content as the title.
       startDetails("2","25",data.id,
           jumpTitle = data.content)
    }
}
