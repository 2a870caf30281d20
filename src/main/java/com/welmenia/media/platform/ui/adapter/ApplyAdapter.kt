/*
 * Renders a list of platform posts, using one of five item providers per row chosen by the post's
 * media shape. All providers inflate the same platform_apply_item layout. Each full bind runs the
 * shared bindView for avatar, name, time, text, like row, location and status. It then shows
 * exactly one of the video player, the single image or the picture grid, or none of them. Partial
 * updates with a payload rebuild only the like row through thumbs. The isClickLabel and isMyApply
 * flags, together with the post's showStatus, decide whether label taps, expand taps and the like
 * row are active.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View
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
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toText
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.myApplyCanThumbUp
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.utils.LikeHelper
import com.welmenia.media.theme.SkinTheme

/**
 * The two flags and the callback are passed unchanged to every provider; action receives the row's
 * layout position when the text's expand/contract control is tapped on a post whose status allows
 * it.
 */
class ApplyAdapter(
        val activity: FragmentActivity,
        isClickLabel: Boolean,
        isMyApply: Boolean,
        action: (Int) -> Unit
) : BaseProviderMultiAdapter<PlatformDetailModel>() {

    /**
     * Each value returned by getItemType must equal the itemViewType of one registered provider,
     * or the base adapter has no provider for that row.
     */
    companion object {
        const val VIDEO_TYPE = 1
        const val IMAGE_HORIZONTAL_TYPE = 2
        const val IMAGE_VERTICAL_TYPE = 3
        const val NORMAL_TYPE = 4
        const val NINE_IMG_TYPE = 5
    }

    /**
     * Registers one provider per type constant, each with the same flags and callback, so
     * behaviour differs only in how media is shown.
     */
    init {
        addItemProvider(VideoProvider(activity, isClickLabel, isMyApply, action))
        addItemProvider(HImageProvider(activity, isClickLabel, isMyApply, action))
        addItemProvider(VImageProvider(activity, isClickLabel, isMyApply, action))
        addItemProvider(NormalProvider(activity, isClickLabel, isMyApply, action))
        addItemProvider(NinePicProvider(activity, isClickLabel, isMyApply, action))
    }

    // Video first, then a single horizontal/vertical image, then a picture grid, else plain text.
    override fun getItemType(data: List<PlatformDetailModel>, position: Int): Int {
        // Example: an empty videoUrl with one accessory and horizontalOrVertical "2" gives
        // IMAGE_VERTICAL_TYPE, three accessories give NINE_IMG_TYPE, and one accessory with "0" or
        // null orientation falls through to NORMAL_TYPE.
        val model = data[position]
        // A video takes priority even when the post also has accessories.
        if (!model.videoUrl.isNullOrEmpty()) {
            return VIDEO_TYPE
        }

        if (!model.accessoryList.isNullOrEmpty() && model.accessoryList?.size == 1) {
            // toIntOrNull() treats a non-numeric horizontalOrVertical as neither value, as
            // VideoProvider does.
            if (model.horizontalOrVertical?.toIntOrNull() == 1) {
                return IMAGE_HORIZONTAL_TYPE
            }
        }

        if (!model.accessoryList.isNullOrEmpty() && model.accessoryList?.size == 1) {
            if (model.horizontalOrVertical?.toIntOrNull() == 2) {
                return IMAGE_VERTICAL_TYPE
            }
        }
        // Two or more accessories always use the grid, whatever the orientation value.
        if (!model.accessoryList.isNullOrEmpty()
                && (model.accessoryList?.size ?: 0) > 1
        ) {
            return NINE_IMG_TYPE
        }

        // Reached for a null or empty accessory list, or a single accessory whose orientation is
        // neither 1 nor 2.
        return NORMAL_TYPE
    }

    class VideoProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyApply: Boolean,
            private val action: (Int) -> Unit
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = ApplyAdapter.VIDEO_TYPE
        override val layoutId = R.layout.platform_apply_item

        /**
         * Full bind: shared content first, then the video-specific views.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val root = PlatformApplyItemBinding.bind(helper.itemView)
            root.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)
            root.apply {
                // All three media views are set on every bind because the layout is shared by
                // every type and must not keep another type's visibility.
                videoPlayer.visibility = View.VISIBLE
                nineGridView.visibility = View.GONE
                ivOnePic.visibility = View.GONE
                // Any value other than 1, including null or non-numeric text, is sized as
                // vertical.
                val isHorizontal = item.horizontalOrVertical?.toIntOrNull() == 1
                if (isHorizontal) {
                    videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }

                videoPlayer.setRadius(4f.dp2px())

                // Sets up the player with the cover image, post id and video URL before
                // previewVideo is attached to the same player.
                GSYVideo.initGSYVideoWeiChat(context, videoPlayer, item.shotImageUrl, item.id, item.videoUrl)
                videoPlayer.previewVideo(activity, item.shotImageUrl, item.videoUrl)
            }
        }

        /**
         * A non-empty payload, such as one from notifyItemChanged(position, payload), refreshes
         * only the like row; an empty payload falls back to the full convert.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val root = PlatformApplyItemBinding.bind(helper.itemView)
                root.thumbs(activity, item, isMyApply)
            } else {
                convert(helper, item)
            }
        }
    }

    class HImageProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyApply: Boolean,
            private val action: (Int) -> Unit
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = ApplyAdapter.IMAGE_HORIZONTAL_TYPE
        override val layoutId = R.layout.platform_apply_item
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val root = PlatformApplyItemBinding.bind(helper.itemView)
            root.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)
            root.apply {
                nineGridView.visibility = View.GONE
                videoPlayer.visibility = View.GONE
                ivOnePic.visibility = View.VISIBLE
            }
            // Only the first accessory is shown; if there is none, the image load and the click
            // handler are skipped.
            item.accessoryList?.getOrNull(0)?.run {
                root.apply {
                    // Horizontal size, matching the 4:3 placeholder below.
                    ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)

                    this@run.let { accessory ->
                        val placeholder = R.mipmap.pic_placeholder_4_3
                        // The same placeholder resource is passed for both image placeholder
                        // arguments.
                        imageLoaderOf().loadImage(ivOnePic, accessory.url, placeholder, placeholder)
                    }

                    // throttleClick wraps the handler built from this item, provider and binding.
                    ivOnePic.throttleClick(action = hImageClick(item, this@HImageProvider, root))
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val root = PlatformApplyItemBinding.bind(helper.itemView)
                root.thumbs(activity, item, isMyApply)
            } else {
                convert(helper, item)
            }
        }
    }

    class VImageProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyApply: Boolean,
            private val action: (Int) -> Unit
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = ApplyAdapter.IMAGE_VERTICAL_TYPE
        override val layoutId = R.layout.platform_apply_item
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val root = PlatformApplyItemBinding.bind(helper.itemView)
            root.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)
            root.apply {
                nineGridView.visibility = View.GONE
                videoPlayer.visibility = View.GONE
                ivOnePic.visibility = View.VISIBLE
            }
            item.accessoryList?.getOrNull(0)?.run {
                root.apply {
                    // Vertical size, matching the 3:4 placeholder below.
                    ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)

                    this@run.let { accessory ->
                        val placeholder = R.mipmap.pic_placeholder_3_4
                        imageLoaderOf().loadImage(ivOnePic, accessory.url, placeholder, placeholder)
                    }

                    ivOnePic.throttleClick(action = vImageClick(item, this@VImageProvider, root))
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val root = PlatformApplyItemBinding.bind(helper.itemView)
                root.thumbs(activity, item, isMyApply)
            } else {
                convert(helper, item)
            }
        }
    }

    class NormalProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyApply: Boolean,
            private val action: (Int) -> Unit
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = ApplyAdapter.NORMAL_TYPE
        override val layoutId = R.layout.platform_apply_item
        /**
         * Text-only post: bindView fills everything and all media views stay hidden.
         */
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val root = PlatformApplyItemBinding.bind(helper.itemView)
            root.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)
            root.apply {
                nineGridView.visibility = View.GONE
                videoPlayer.visibility = View.GONE
                ivOnePic.visibility = View.GONE
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val root = PlatformApplyItemBinding.bind(helper.itemView)
                root.thumbs(activity, item, isMyApply)
            } else {
                convert(helper, item)
            }
        }
    }

    class NinePicProvider(
            val activity: FragmentActivity,
            private val isClickLabel: Boolean,
            private val isMyApply: Boolean,
            private val action: (Int) -> Unit
    ) : BaseItemProvider<PlatformDetailModel>() {

        override val itemViewType = ApplyAdapter.NINE_IMG_TYPE
        override val layoutId = R.layout.platform_apply_item
        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel) {
            val root = PlatformApplyItemBinding.bind(helper.itemView)
            root.bindView(activity, isClickLabel, isMyApply, item, helper.layoutPosition, action)
            root.apply {
                nineGridView.visibility = View.VISIBLE
                videoPlayer.visibility = View.GONE
                ivOnePic.visibility = View.GONE
                // A new grid adapter is created on each full bind from accessoryUrls, while the
                // preview uses accessoryList, so both lists are expected to describe the same
                // images.
                nineGridView.setAdapter(NineGridImageAdapter(context, item.accessoryUrls))
                nineGridView.previewModel(activity, item.accessoryList)
            }
        }

        override fun convert(helper: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
            super.convert(helper, item, payloads)
            if (payloads.isNotEmpty()) {
                val root = PlatformApplyItemBinding.bind(helper.itemView)
                root.thumbs(activity, item, isMyApply)
            } else {
                convert(helper, item)
            }
        }
    }
}

/**
 * Fills the parts of the row common to every type; each provider calls it before setting its own
 * media views, and position is the layout position captured at bind time.
 */
internal fun PlatformApplyItemBinding.bindView(
    activity: FragmentActivity,
    isClickLabel: Boolean, isMyApply: Boolean, item: PlatformDetailModel, position: Int, action: (position: Int) -> Unit){
    // Falls back to the default avatar resource for both image placeholder arguments.
    imageLoaderOf().loadImage(ivHead, item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    tvName.text = item.userName
    tvTime.text = formatTime(item.createTime)
    //#话题#
    val sb = SpanUtils().apply {
        if (!item.label.isNullOrEmpty()) {
            append("#${item.label}#")
            // The label stays coloured and clickable, but a tap only opens the label screen when
            // label clicks are enabled and the post's status allows detail or operation.
            setClickSpan(SkinTheme.colorPrimary(), false) { _ ->
                if (isClickLabel && item.showStatus.canSeeDetailOrOperate(isMyApply)) {
                    startPlatformLabel {
                        // Passes the label text as title, jump type 1 and the label id to the
                        // label screen.
                        withString("jumpTitle", item.label)
                        withInt("jumpType", 1)
                        withString("labelId", item.labelId)
                    }
                }
            }
        }
        if (!item.title.isNullOrEmpty()) {
            append("【${item.title}】")
            // setBold styles only the title segment appended just before it.
            setBold()
        }
        append(item.content.orEmpty())
    }.create()

    tvContent.apply {
        bind(item)
        setContent(sb)
        spannableViewColor()
        spannableViewClicked()
        setExpandString(toText(R.string.all_content))
        // The expand/contract tap reports the bound position through action only when the post's
        // status allows it; the type argument is ignored.
        setExpandOrContractClickListener( {type->
            if (item.showStatus.canSeeDetailOrOperate(isMyApply)) {
                action(position)
            }
        }, false)

    }
    //点赞
    thumbs(activity, item, isMyApply)

    // With no location, the row shows "IP " followed by attr.
    tvLocation.text = if (item.location.isNullOrEmpty()){
        "IP ${item.attr}"
    }else item.location
    // Visibility depends on handleStatus, while the text colour comes from showStatus and
    // groupName.
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    tvStatus.handleStatusColor(true, item.showStatus, item.groupName)
    // Disables the container when the post's status does not allow viewing or operating on it.
    liAll.isEnabled = item.showStatus.canSeeDetailOrOperate(isMyApply)
    // The like row is hidden only in my-apply mode for a status that does not allow thumb-up. In
    // every other case it is shown.
    llFollow.isVisible = !(isMyApply && !item.showStatus.myApplyCanThumbUp())
}

/**
 * Builds a new LikeHelper on every call, from both bindView and the payload path. It passes the
 * post id, content, the constant 4, current like state and count, the like views, the
 * status-derived enabled flag and isCanLike.
 */
@Suppress("DEPRECATION")
internal fun PlatformApplyItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel, isMyApply: Boolean) {
    LikeHelper(
        activity, item.id, item.content, 4, item.isLike, item.likeCount,
        llFollow, ivFollow, tvFollowNum, item.showStatus.canSeeDetailOrOperate(isMyApply), item.isCanLike
    )
        .build {
            // Each like result from the helper is posted on the "like_done" bus as an
            // EventLikeBean, so observers elsewhere can react to the change.
            LiveEventBus.get("like_done", EventLikeBean::class.java).post(it)
        }
}
