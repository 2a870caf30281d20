/*
 * Shows a feed of report posts in a RecyclerView, picking one of five layouts per item by its
 * media: video, one wide image, one tall image, a nine-grid of images, or text only. getItemType
 * maps each PlatformDetailModel to a view-type constant, and the matching provider binds it into
 * the shared platform_report_item layout. Each provider first calls bindCommon for the avatar,
 * text, share, comment and status parts, then shows only its own media view. When a payload is
 * given, providers rebind only the like area through thumbs. Otherwise they do a full rebind.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.PlatformReportItemBinding
import com.welmenia.media.style.extensions.previewImage
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

/**
 * The constructor flags and the action callback are handed unchanged to every provider.
 * isClickLabel gates label navigation, and isMyReport switches the item between the owner's view
 * and the public view. action receives the adapter position when the expandable content text is
 * clicked.
 */
class ReportAdapter constructor(
        val activity: FragmentActivity,
        isClickLabel: Boolean,
        isMyReport: Boolean,
        action: (Int) -> Unit
) : BaseProviderMultiAdapter<PlatformDetailModel>() {

    /**
     * These are view-type ids. Each one must stay distinct, because every provider registers under
     * its own constant and getItemType returns these same values.
     */
    companion object {
        const val VIDEO_TYPE = 1
        const val IMAGE_HORIZONTAL_TYPE = 2
        const val IMAGE_VERTICAL_TYPE = 3
        const val NORMAL_TYPE = 4
        const val NINE_IMG_TYPE = 5
    }


    /**
     * All five providers inflate the same layout. They differ only in which media view they show
     * and how they size it.
     */
    init {
        addItemProvider(VideoProvider(activity, isClickLabel, isMyReport, action))
        addItemProvider(HorizontalImageProvider(activity, isClickLabel, isMyReport, action))
        addItemProvider(VerticalImageProvider(activity, isClickLabel, isMyReport, action))
        addItemProvider(NinePicProvider(activity, isClickLabel, isMyReport, action))
        addItemProvider(NormalProvider(activity, isClickLabel, isMyReport, action))
    }

    /**
     * The checks run in priority order. A non-empty videoUrl wins over any accessories. For
     * example, an item with a video and three images is still VIDEO_TYPE. Exactly one accessory
     * with horizontalOrVertical "1" gives the horizontal type, and "2" gives the vertical type.
     * More than one accessory gives NINE_IMG_TYPE.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        val platformDetailModel = data[position]

        if (!platformDetailModel.videoUrl.isNullOrEmpty()) {
            return VIDEO_TYPE
        }

        if (!platformDetailModel.accessoryList.isNullOrEmpty() && platformDetailModel.accessoryList?.size == 1) {
            // toIntOrNull() yields null on a non-numeric horizontalOrVertical, as VideoProvider
            // does when it reads the same field.
            if (platformDetailModel.horizontalOrVertical?.toIntOrNull() == 1) {
                return IMAGE_HORIZONTAL_TYPE
            }
        }

        // A single accessory whose horizontalOrVertical is null, non-numeric or any other number,
        // such as "0", matches none of these branches. It ends as NORMAL_TYPE, so no image is
        // shown.
        if (!platformDetailModel.accessoryList.isNullOrEmpty() && platformDetailModel.accessoryList?.size == 1) {
            if (platformDetailModel.horizontalOrVertical?.toIntOrNull() == 2) {
                return IMAGE_VERTICAL_TYPE
            }
        }

        if (!platformDetailModel.accessoryList.isNullOrEmpty() && (platformDetailModel.accessoryList?.size?:0) > 1) {
            return NINE_IMG_TYPE
        }

        return NORMAL_TYPE
    }

    /**
     * Binds items that have a videoUrl. It shows the video player and hides the single image and
     * the grid.
     */
    class VideoProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyReport: Boolean,
            private val action: (Int) -> Unit,
            override val itemViewType: Int = ReportAdapter.VIDEO_TYPE,
            override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            binding.bindCommon(activity, isClickLabel, isMyReport, action, data, helper.layoutPosition)
            binding.run {
                videoPlayer.isVisible = true
                nineGridView.isVisible = false
                ivOnePic.isVisible = false
                // Only "1" selects the horizontal size. Null, non-numeric and every other value
                // fall back to the vertical size.
                if (data.horizontalOrVertical?.toIntOrNull() == 1) {
                    videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                videoPlayer.setRadius(4f.dp2px())
                // Passes the cover image, item id and video url to the player setup. previewVideo
                // then hooks the same cover and url for a full preview.
                GSYVideo.initGSYVideoWeiChat(
                        context,
                        videoPlayer,
                        data.shotImageUrl,
                        data.id,
                        data.videoUrl
                )
                videoPlayer.previewVideo(activity, data.shotImageUrl, data.videoUrl)
            }
        }

        /**
         * A non-empty payload means only the like state changed, so just the like area is rebound.
         * An empty payload list does the full convert. The same pattern repeats in every provider
         * below.
         */
        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, data, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, data)
            } else {
                convert(helper, data)
            }
        }

    }


    /**
     * Binds a single wide image. It uses the horizontal view size and a 4:3 placeholder.
     */
    class HorizontalImageProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyReport: Boolean,
            private val action: (Int) -> Unit,
            override val itemViewType: Int = ReportAdapter.IMAGE_HORIZONTAL_TYPE,
            override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            binding.bindCommon(activity, isClickLabel, isMyReport, action, data, helper.layoutPosition)
            binding.run {
                nineGridView.isVisible = false
                videoPlayer.isVisible = false
                ivOnePic.isVisible = true
                // If the list has no first element, ivOnePic stays visible but is not sized,
                // loaded or made clickable. getItemType only routes items here when the list holds
                // exactly one entry.
                data.accessoryList?.getOrNull(0)?.let {
                    ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                    imageLoaderOf().loadImage(ivOnePic, it.url, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
                    // Clicking the image previews every url in accessoryUrls, not just the one
                    // shown.
                    ivOnePic.throttleClick {
                        binding.ivOnePic.previewImage(activity, data.accessoryUrls)
                    }
                }

            }
        }

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, data, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, data)
            } else {
                convert(helper, data)
            }
        }

    }

    /**
     * Binds a single tall image. It mirrors the horizontal provider but uses the vertical view
     * size and a 3:4 placeholder.
     */
    class VerticalImageProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyReport: Boolean,
            private val action: (Int) -> Unit,
            override val itemViewType: Int = ReportAdapter.IMAGE_VERTICAL_TYPE,
            override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            binding.bindCommon(activity, isClickLabel, isMyReport, action, data, helper.layoutPosition)
            binding.run {
                nineGridView.isVisible = false
                videoPlayer.isVisible = false
                ivOnePic.isVisible = true
                data.accessoryList?.getOrNull(0)?.let {
                    ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                    imageLoaderOf().loadImage(ivOnePic, it.url, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
                    ivOnePic.throttleClick {
                        binding.ivOnePic.previewImage(activity, data.accessoryUrls)
                    }
                }
            }
        }

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, data, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, data)
            } else {
                convert(helper, data)
            }
        }

    }

    /**
     * Text-only items hide all three media views. That includes single-image items with an
     * unrecognised orientation.
     */
    class NormalProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyReport: Boolean,
            private val action: (Int) -> Unit,
            override val itemViewType: Int = ReportAdapter.NORMAL_TYPE,
            override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            binding.bindCommon(activity, isClickLabel, isMyReport, action, data, helper.layoutPosition)
            binding.run {
                nineGridView.isVisible = false
                videoPlayer.isVisible = false
                ivOnePic.isVisible = false
            }
        }

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, data, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, data)
            } else {
                convert(helper, data)
            }
        }

    }

    /**
     * Binds two or more images into the nine-grid view.
     */
    class NinePicProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyReport: Boolean,
            private val action: (Int) -> Unit,
            override val itemViewType: Int = ReportAdapter.NINE_IMG_TYPE,
            override val layoutId: Int = R.layout.platform_report_item
    ) : BaseItemProvider<PlatformDetailModel>() {

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel) {
            val binding = PlatformReportItemBinding.bind(helper.itemView)
            binding.bindCommon(activity, isClickLabel, isMyReport, action, data, helper.layoutPosition)
            binding.run {
                nineGridView.isVisible = true
                videoPlayer.isVisible = false
                ivOnePic.isVisible = false
                // A new grid adapter is built from accessoryUrls on every bind. The preview,
                // however, is wired from accessoryList.
                nineGridView.setAdapter(NineGridImageAdapter(context, data.accessoryUrls))
                nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                nineGridView.previewModel(activity, data.accessoryList)
            }
        }

        override fun convert(helper: BaseViewHolder, data: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, data, payloads)
            if (payloads.isNotEmpty()) {
                val binding = PlatformReportItemBinding.bind(helper.itemView)
                binding.thumbs(activity, data)
            } else {
                convert(helper, data)
            }
        }

    }

}

/**
 * Fills every part of the row that does not depend on the media type. All five providers call it
 * before they set media visibility. position is the layoutPosition captured at bind time, and it
 * is what the content click passes to action.
 */
fun PlatformReportItemBinding.bindCommon(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyReport: Boolean,
    action: (Int) -> Unit,
    item: PlatformDetailModel,
    position: Int
) {
    imageLoaderOf().loadImage(
        ivHead,
        item.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def
    )

    tvName.text = item.userName
    tvTime.text = formatTime(item.createTime)


    // The label is wrapped as "#label#" in the primary skin color. The click span is attached only
    // when a label exists. A click navigates only when label clicks are allowed for this adapter
    // and canSeeDetailOrOperate passes for the item's showStatus.
    val spanBuilder = SpanUtils()
    if (!item.label.isNullOrEmpty()) {
        spanBuilder.append("#${item.label}#")
        spanBuilder.setClickSpan(SkinTheme.colorPrimary(), false) {
            if (isClickLabel && item.showStatus.canSeeDetailOrOperate(isMyReport)) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    // The label screen is opened with jumpType 2, the label text as its title and
                    // the label id.
                    withInt("jumpType", 2)
                    withString("labelId", item.labelId)
                }
            }
        }
    }
    // A null content appends an empty string, so an item with only a label still shows "#label#".
    spanBuilder.append(item.content ?: "")
    val builder = spanBuilder.create()
    tvContent.apply {
        // tvContent is bound to the item before its content is set. The expand and collapse click
        // fires action(position) only when the item's status permits.
        bind(item)
        setContent(builder)
        spannableViewColor()
        spannableViewClicked()
        setExpandString(R.string.all_content.toText())
        setExpandOrContractClickListener({
            if (item.showStatus.canSeeDetailOrOperate(isMyReport)) {
                action(position)
            }
        }, false)

    }
    // Like state is bound here on full binds. On payload-only updates the providers call thumbs
    // directly instead.
    thumbs(activity, item)

    txtShare.text = R.string.platform_str_share.toText()
    llShare.throttleClick {
        // Shares the item by id with contentType 5, building the ShareModel from shareInfo. Each
        // field is null when shareInfo is null. The share result callback does nothing.
        thirdShareForId(
            activity,
            item.id,
            ShareModel(
                shareUrl = item.shareInfo?.shareUrl,
                shareTitle = item.shareInfo?.shareTitle,
                shareImageUrl = item.shareInfo?.shareImageUrl,
                shareDescription = item.shareInfo?.shareDescription
            ),
            contentType = 5
        ) { _, _ ->

        }
    }

    // A positive count shows the raw string, for example "12" shows "12". Null, empty, "0" and
    // non-numeric values such as "abc" all fall back to the txt_soufa string, because toIntOrNull
    // yields null and that becomes 0.
    if (!item.commentCount.isNullOrEmpty()) {
        val count = item.commentCount?.toIntOrNull() ?: 0
        if (count > 0) {
            txtMessage.text = item.commentCount
        } else {
            txtMessage.text = R.string.txt_soufa.toText()
        }
    } else {
        txtMessage.text = R.string.txt_soufa.toText()
    }
    // An empty or null location falls back to "IP " followed by attr. A null attr would print the
    // word "null".
    tvLocation.text = if(item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    // The comment adapter is replaced only when comments exist, and it receives commentList passed
    // through takeCompat(2). suppressLayout(true) stops the nested list from laying out or
    // scrolling on its own. An empty list leaves any earlier adapter in place, but the visibility
    // rule below hides it.
    if (!item.commentList.isNullOrEmpty()) {
        rclComment.adapter = CommentAdapter(3, false, false, contentType = 5).apply {
            setList(item.commentList?.takeCompat(2))
        }
        rclComment.suppressLayout(true)
    }

    //上报状态
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    // The color depends on whether this is the user's own report, the showStatus and the
    // groupName. This is applied even when tvStatus has just been hidden.
    tvStatus.handleStatusColor(isMyReport, item.showStatus, item.groupName)

    // The bottom bar and the comment preview appear only outside the user's own report list.
    bootRoot.isVisible = !isMyReport


    rclComment.isVisible =
        !isMyReport && !item.commentList.isNullOrEmpty()

    // The whole row is disabled when canSeeDetailOrOperate fails for this status and list mode.
    liAll.isEnabled = item.showStatus.canSeeDetailOrOperate(isMyReport)

}


/**
 * Binds the like icon and count. It is called on full binds and on payload-only updates. Each call
 * builds a fresh LikeUpdateHelper and LikeHelper for this item.
 */
fun PlatformReportItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val updateHelper = LikeUpdateHelper(
        activity,
        item.id,
        item.content,
        5
    ) {
        // When the update helper reports back, it posts an EventLikeBean on the "like_done" bus
        // with the item id, true, and the callback value as a string. Any observer of that key can
        // then sync its own like state.
        LiveEventBus.get("like_done", EventLikeBean::class.java).post(
            EventLikeBean(
                item.id,
                true,
                it.toString()
            )
        )
    }

    val helper = LikeHelper(activity, reLike)
    // likeCount goes through toIntOrNull, so a null or non-numeric count reaches initView as null.
    // The view is set up first, then click handling from isCanLike, then the update helper.
    helper.initView(
        8, item.isLike, item.likeCount?.toIntOrNull(), ivCollect, tvLikeNum, true
    )
    helper.initEvent(item.isCanLike)
    helper.setUpdateHelper(updateHelper)
}
