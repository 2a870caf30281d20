/*
 * Shows a list of PlatformDetailModel posts in one shared row layout, with a separate item
 * provider for each kind of media the post carries. getItemType picks the provider from the post's
 * video URL, attachment count and orientation flag. Each provider's full convert first calls
 * bindCommon to fill the author, time, topic label, expandable text, location, share, comment
 * count and row click. It then shows its own media view and hides the others. The payload overload
 * of convert rebuilds only the like block through thumbs, and the constructor flags travel from
 * the adapter through every provider into bindCommon.
 */
package com.welmenia.media.platform.ui.adapter

import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import androidx.core.view.children
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

/**
 * showInteraction sets whether the interaction bar is visible, and isClickLabel sets whether the
 * topic row gets a click listener. showLocation is only forwarded as an extra when a label is
 * opened. All three flags are copied unchanged into every provider.
 */
class SocialAdapter constructor(
    val activity: FragmentActivity,
    showLocation: Boolean,
    showInteraction: Boolean,
    isClickLabel: Boolean
) :
    BaseProviderMultiAdapter<PlatformDetailModel>() {

    /**
     * Each constant is both a getItemType result and the itemViewType of exactly one provider
     * registered in init, so the values must stay distinct.
     */
    companion object {
        const val NORMAL_TYPE = 4
        const val IMAGE_HORIZONTAL_TYPE = 2
        const val IMAGE_VERTICAL_TYPE = 3
        const val VIDEO_TYPE = 1
        const val NINE_IMG_TYPE = 5
    }

    /**
     * All five providers inflate the same layout and differ only in which media view they fill.
     * The type passed here is what each provider reports back, so it must match the constant
     * getItemType returns for that kind of post.
     */
    init {
        addItemProvider(
            VideoProvider(
                activity,
                VIDEO_TYPE,
                R.layout.app_common_item_social,
                showLocation, showInteraction, isClickLabel
            )
        )
        addItemProvider(
            NinePicProvider(
                activity,
                NINE_IMG_TYPE,
                R.layout.app_common_item_social,
                showLocation, showInteraction, isClickLabel
            )
        )
        addItemProvider(
            NormalProvider(
                activity,
                NORMAL_TYPE,
                R.layout.app_common_item_social,
                showLocation, showInteraction, isClickLabel
            )
        )
        addItemProvider(
            VerticalImageProvider(
                activity,
                IMAGE_VERTICAL_TYPE,
                R.layout.app_common_item_social,
                showLocation, showInteraction, isClickLabel
            )
        )
        addItemProvider(
            HorizontalImageProvider(
                activity,
                IMAGE_HORIZONTAL_TYPE,
                R.layout.app_common_item_social,
                showLocation, showInteraction, isClickLabel
            )
        )
    }

    /**
     * Checks run in order and the first match wins. A post with a video URL and three attachments
     * is VIDEO_TYPE, because the video check comes first. Three attachments and no video gives
     * NINE_IMG_TYPE. One attachment with horizontalOrVertical "1" is horizontal and "2" is
     * vertical. One attachment whose flag is null, "0" or not numeric falls through to NORMAL_TYPE
     * and shows no image, as does an empty or null list.
     */
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        val model = data[position]
        if (model.videoUrl.isNullOrEmpty().not()) {
            return VIDEO_TYPE
        }
        if (model.accessoryList.isNullOrEmpty()
                .not() && model.accessoryList!!.size > 1
        ) {
            return NINE_IMG_TYPE
        }
        if (model.accessoryList.isNullOrEmpty()
                .not() && model.accessoryList!!.size == 1 && model.horizontalOrVertical?.toIntOrNull() == 1
        ) {
            return IMAGE_HORIZONTAL_TYPE
        }
        if (model.accessoryList.isNullOrEmpty()
                .not() && model.accessoryList!!.size == 1 && model.horizontalOrVertical?.toIntOrNull() == 2
        ) {
            return IMAGE_VERTICAL_TYPE
        }
        return NORMAL_TYPE
    }

    /**
     * Renders posts with a non-empty videoUrl. The player is sized by the orientation flag and
     * gets rounded corners.
     */
    class VideoProvider constructor(
        val activity: FragmentActivity,
        private val viewType: Int,
        private val layoutResId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val clickLabel: Boolean
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType: Int
            get() = viewType

        override val layoutId: Int
            get() = layoutResId

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(activity, item, showLocation, showInteraction, clickLabel)
            // The visibility is recomputed from videoUrl even though getItemType only routes video
            // posts here. The player setup below runs under the same condition.
            binding.videoPlayer.isVisible = item.videoUrl.isNullOrEmpty().not()
            binding.nineGridView.isVisible = false
            binding.ivOnePic.isVisible = false
            if (item.videoUrl.isNullOrEmpty().not()) {
                // Unlike the image rows, any flag other than "1" (including null) falls back to
                // the vertical size here rather than to another row type.
                if (item.horizontalOrVertical?.toIntOrNull() == 1) {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                binding.videoPlayer.setRadius(4f.dp2px())
                // The player is initialised with the cover image, post id and video URL before
                // previewVideo is attached with the same cover and URL.
                GSYVideo.initGSYVideoWeiChat(context, binding.videoPlayer, item.shotImageUrl, item.id, item.videoUrl)
                binding.videoPlayer.previewVideo(activity, item.shotImageUrl, item.videoUrl)
            }
        }

        /**
         * Any non-empty payload list, whatever it contains, refreshes only the like block, so text
         * and media are not rebound on a partial update. An empty list falls back to the full
         * convert.
         */
        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNullOrEmpty().not()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    /**
     * Renders posts with more than one attachment in the nine-grid view.
     */
    class NinePicProvider constructor(
        val activity: FragmentActivity,
        private val viewType: Int,
        private val layoutResId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val clickLabel: Boolean
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType: Int
            get() = viewType

        override val layoutId: Int
            get() = layoutResId

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(activity, item, showLocation, showInteraction, clickLabel)
            binding.nineGridView.isVisible = true
            binding.videoPlayer.isVisible = false
            binding.ivOnePic.isVisible = false
            // A new grid adapter is built from accessoryUrls on every bind, while the preview
            // handler below receives accessoryList.
            val adapter = NineGridImageAdapter(context, item.accessoryUrls)
            binding.nineGridView.setAdapter(adapter)
            binding.nineGridView.previewModel(activity, item.accessoryList)
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNullOrEmpty().not()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    class VerticalImageProvider constructor(
        val activity: FragmentActivity,
        private val viewType: Int,
        private val layoutResId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val clickLabel: Boolean
    ) :
        BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType: Int
            get() = viewType

        override val layoutId: Int
            get() = layoutResId

        /**
         * Renders a single attachment at the vertical size. getItemType only routes here when the
         * list has exactly one entry, so getOrNull(0) normally finds it.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(activity, item, showLocation, showInteraction, clickLabel)
            binding.ivOnePic.isVisible = true
            binding.nineGridView.isVisible = false
            binding.videoPlayer.isVisible = false
            item.accessoryList?.getOrNull(0)?.let {
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                // The same 3:4 placeholder drawable is passed for both placeholder arguments.
                imageLoaderOf().loadImage(
                    binding.ivOnePic,
                    it.url,
                    R.mipmap.pic_placeholder_3_4,
                    R.mipmap.pic_placeholder_3_4
                )
                // Tapping the single image opens the viewer from this provider's context with
                // every attachment URL of the post, with ivOnePic as thumbView and goodsTag
                // cleared.
                binding.ivOnePic.throttleClick(action = {
                    item.accessoryList?.apply {
                        imageBuilder {
                            // The array is sized to the attachment list and then each index is
                            // filled with the parsed URL in list order. For one attachment this
                            // gives a one-slot array with no null left in it.
                            imgUris = arrayOfNulls(this@apply.size)
                            this@apply.map { imageBuilder -> Uri.parse(imageBuilder.url) }
                                .forEachIndexed { index, uri ->
                                    imgUris!![index] = uri
                                }
                            thumbView = binding.ivOnePic
                            goodsTag = null
                        }.also {
                            it.start(this@VerticalImageProvider.context)
                        }
                    }
                })
            }
        }

        /**
         * Same payload rule as the other providers: a non-empty payload rebuilds only the like
         * block.
         */
        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNullOrEmpty().not()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }

    }

    /**
     * Identical to the vertical provider except that it applies the horizontal view size. It is
     * used when the orientation flag parses to 1.
     */
    class HorizontalImageProvider constructor(
        val activity: FragmentActivity,
        private val viewType: Int,
        private val layoutResId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val clickLabel: Boolean
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType: Int
            get() = viewType

        override val layoutId: Int
            get() = layoutResId

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(activity, item, showLocation, showInteraction, clickLabel)
            binding.ivOnePic.isVisible = true
            binding.nineGridView.isVisible = false
            binding.videoPlayer.isVisible = false
            item.accessoryList?.getOrNull(0)?.let {
                binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                imageLoaderOf().loadImage(
                    binding.ivOnePic,
                    it.url,
                    R.mipmap.pic_placeholder_3_4,
                    R.mipmap.pic_placeholder_3_4
                )
                // Builds the same full-list image array as the vertical provider and starts the
                // viewer from this provider's context.
                binding.ivOnePic.throttleClick(action = {
                    item.accessoryList?.apply {
                        imageBuilder {
                            imgUris = arrayOfNulls(this@apply.size)
                            this@apply.map { imageBuilder -> Uri.parse(imageBuilder.url) }
                                .forEachIndexed { index, uri ->
                                    imgUris!![index] = uri
                                }
                            thumbView = binding.ivOnePic
                            goodsTag = null
                        }.also {
                            it.start(this@HorizontalImageProvider.context)
                        }
                    }
                })
            }
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNullOrEmpty().not()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

    /**
     * Text-only posts. All three media views in the shared layout are hidden, so only the common
     * fields from bindCommon remain.
     */
    class NormalProvider constructor(
        val activity: FragmentActivity,
        private val viewType: Int,
        private val layoutResId: Int,
        private val showLocation: Boolean,
        private val showInteraction: Boolean,
        private val clickLabel: Boolean
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType: Int
            get() = viewType

        override val layoutId: Int
            get() = layoutResId

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val binding = AppCommonItemSocialBinding.bind(helper.itemView)
            binding.bindCommon(activity, item, showLocation, showInteraction, clickLabel)
            binding.videoPlayer.isVisible = false
            binding.nineGridView.isVisible = false
            binding.ivOnePic.isVisible = false
        }

        override fun convert(
            helper: BaseViewHolder,
            item: PlatformDetailModel,
            payloads: List<Any>
        ) {
            super.convert(helper, item, payloads)
            if (payloads.isNullOrEmpty().not()) {
                val binding = AppCommonItemSocialBinding.bind(helper.itemView)
                binding.thumbs(activity, item)
            } else {
                convert(helper, item)
            }
        }
    }

}

/**
 * Fills every field the five row types share and attaches their click handlers. It finishes with
 * thumbs, so a full bind also rebuilds the like block.
 */
fun AppCommonItemSocialBinding.bindCommon(activity: FragmentActivity, item: PlatformDetailModel, showLocation: Boolean, showInteraction: Boolean, isClickLabel: Boolean) {
    //点赞控件，添加padding
    socialInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
    // The 16dp paddings are applied on each bind.
    socialInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

    tvName.text = item.userName
    // The same default avatar resource is passed for both drawable arguments of the loader.
    imageLoaderOf().loadImage(ivHead, item.userHeaderImage, com.welmenia.media.platform.R.mipmap.pic_login_avatar_def, com.welmenia.media.platform.R.mipmap.pic_login_avatar_def)
    tvTime.text = item.createTime.formatTime()
    // A null or empty label hides every child of the topic row. The "#" text below is still set,
    // but it stays hidden.
    val labelHidden = item.label.isNullOrEmpty()
    llTopicTitle.children.forEach { view ->
        view.isVisible = !labelHidden
    }
    // Both topic text colors are read from SkinTheme on each bind rather than stored in the
    // layout.
    tvTopicTitle1.setTextColor(SkinTheme.colorPrimary())
    tvTopicTitle.setTextColor(SkinTheme.colorPrimary())
    tvTopicTitle.setText("#" + item.label)
    // The label click opens the label page with the label title, label id, a fixed jumpType and
    // both display flags. It is attached only when isClickLabel is true.
    if (isClickLabel)
    {
        llTopicTitle.throttleClick {
            startPlatformLabel {
                withString("jumpTitle", item.label)
                withInt("jumpType", 3)
                withString("labelId", item.labelId)
                withBoolean("showLocation", showLocation)
                withBoolean("showInteraction", showInteraction)
            }
        }
    }
    // Caps the topic width at the screen width minus 48dp. On a 1080px screen where dp2px scales
    // by 3, that is 1080 - 144 = 936px.
    tvTopicTitle.maxWidth = (ScreenUtils.getScreenWidth() - 48f.dp2px()).toInt()

    tvTitle.text = item.title
    // Null content is bound as an empty string.
    tvContent.setContent(item.content ?: "")
    // The cast requires the model to implement ExpandableStatusFix. Any other type throws
    // ClassCastException here.
    tvContent.bind(item as ExpandableStatusFix)
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(R.string.all_content.toText())
    // Tapping the expand or contract control opens the social detail page with the same extras as
    // the row click, instead of only toggling the text.
    tvContent.setExpandOrContractClickListener(
        {
            startSocialDetail {
                withString("jumpId", item.id)
                withString("jumpTitle", item.title)
                withInt("contentType", 31)
            }
        }, false
    )
    // An empty or null location is replaced by the "IP " prefix followed by attr.
    tvLocation.text = if (item.location.isNullOrEmpty()) {
        "IP ${item.attr}"
    } else {
        item.location
    }
    // Only the bar's visibility depends on showInteraction. The share and like handlers below are
    // still attached when it is hidden.
    socialInteractRoot.isVisible = showInteraction

    socialInteract.txtShare.text = R.string.platform_str_share.toText()
    // The share model is built from nullable shareInfo fields, so all four values are null when
    // shareInfo is absent. The completion callback ignores both of its arguments.
    socialInteract.llShare.throttleClick {
        thirdShareForId(
            activity, item.id,
            ShareModel(
                item.shareInfo?.shareUrl,
                item.shareInfo?.shareTitle,
                item.shareInfo?.shareImageUrl,
                item.shareInfo?.shareDescription
            ), false, 31
        ) { _, _ -> }
    }
    // A count is shown only when it parses to a positive integer. For example, "5" shows "5",
    // while null, "", "0" or "abc" all show the txt_soufa string.
    socialInteract.tvMessage.text = if (item.commentCount.isNullOrEmpty()) {
        R.string.txt_soufa.toText()
    } else if (item.commentCount?.toIntOrNull() ?: 0 > 0) {
        item.commentCount
    } else {
        R.string.txt_soufa.toText()
    }
    //评论
    root.throttleClick {
        // Tapping anywhere on the row opens the same detail page as the expand listener. The two
        // sets of extras have to be kept identical by hand.
        startSocialDetail {
            withString("jumpId", item.id)
            withString("jumpTitle", item.title)
            withInt("contentType", 31)
        }
    }
    //点赞模块
    thumbs(activity, item)
}

//点赞模块
fun AppCommonItemSocialBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    // Used both by bindCommon and by the payload path, so it must rebuild the like block from the
    // item alone. The update helper posts an EventLikeBean for this post id, flagged true with the
    // returned count as a string, on the "like_done" channel.
    val statsHelper = LikeUpdateHelper(activity, item.id, item.content, 31) { like: Int ->
        LiveEventBus.get("like_done", EventLikeBean::class.java).post(EventLikeBean(item.id, true, like.toString()))
    }
     // A new LikeHelper is created for llLike on every call. likeCount becomes null when it is
     // missing or not numeric.
     LikeHelper(activity, socialInteract.llLike).apply {
        initView(
            11,
            item.isLike,
            item.likeCount?.toIntOrNull(),
            socialInteract.ivLike,
            socialInteract.tvLikeNum,
            true
        )
        // Events are set up after initView, and the update helper is attached last, so it is
        // present once the helper is fully configured.
        initEvent(item.isCanLike)
        setUpdateHelper(statsHelper)
    }
}
