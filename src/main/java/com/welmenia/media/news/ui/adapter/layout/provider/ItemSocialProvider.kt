/*
 * Binds one social post card in a RecyclerView from the DataListModel in a ComponentStyleModel's
 * singleModel. convert fills the author header, topic chip, expandable text, location and
 * interaction bar, then uses getItemType to pick one media layout. Each setup method shows its own
 * media view and hides the other two. The item click, the expand link and the comment action all
 * open the same detail page with jumpType "2" and content type "29". payloadInteract wires share,
 * comment and like. A successful like updates the model and re-posts the "payload_interact"
 * payload through the adapter.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.gone
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.visible
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewRadius
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.theme.SkinTheme

/**
 * columnId and columnName are passed into every detail jump. When alwaysViewLocationAndInteract is
 * true, the interaction bar is always shown and the showLocation/showInteraction flags are not
 * passed to the topic page.
 */
class ItemSocialProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?,
    val alwaysViewLocationAndInteract: Boolean = false
) : BasePayloadItemProvider<ComponentStyleModel>() {

    /**
     * Local media kinds returned by getItemType, separate from itemViewType.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = 2
        const val MULTI_IMAGE = 3
        const val SINGLE_IMAGE = 4
    }

    /**
     * In a staggered grid the card spans all columns. Layout params from other layout managers are
     * left alone.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    /**
     * Video wins over images. A post with a video URL and three accessories gives VIDEO, one
     * accessory gives SINGLE_IMAGE, and a null or empty list with no video gives TEXT.
     */
    private fun getItemType(data: DataListModel) = when {
        !data.videoUrl.isNullOrEmpty() -> VIDEO
        !data.accessoryList.isNullOrEmpty() && data.accessoryList!!.size > 1 -> MULTI_IMAGE
        !data.accessoryList.isNullOrEmpty() && data.accessoryList!!.size == 1 -> SINGLE_IMAGE
        else -> TEXT
    }

    /**
     * Recycled views keep old state, so every branch below sets visibility and content explicitly.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = AppCommonItemSocialBinding.bind(helper.itemView)
        // The bar is made visible first, and its final visibility is decided after the media is
        // bound.
        binding.socialInteractRoot.visible()
        binding.socialInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.socialInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        item.singleModel?.let { model ->
            binding.tvName.text = model.userName
            // The same default avatar resource is passed for both fallback arguments.
            imageLoaderOf().loadImage(
                binding.ivHead,
                model.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            // A null createTime leaves the time text null, so it shows blank.
            binding.tvTime.text = model.createTime?.formatTime()
            //话题
            if (model.label.isNullOrEmpty()) {
                // Every child of the topic row is hidden or shown as a group, depending on whether
                // a label exists.
                binding.llTopicTitle.children.forEach { child -> child.gone() }
            } else {
                binding.llTopicTitle.children.forEach { child -> child.visible() }
                binding.tvTopicTitle1.setTextColor(SkinTheme.colorPrimary())
                binding.tvTopicTitle.apply {
                    setTextColor(SkinTheme.colorPrimary())
                    text = "#${model.label}"
                }
                binding.llTopicTitle.throttleClick {
                    startPlatformLabel {
                        withString("jumpTitle", model.label)
                        withInt("jumpType", 3)
                        withString("labelId", model.labelId)
                        //跳转话题列表,显示沉浸式点赞，评论等数据
                        if (!alwaysViewLocationAndInteract) {
                            withBoolean("showLocation", item.propValue.showLocation)
                            withBoolean("showInteraction", item.propValue.showInteraction)
                        }
                    }
                }
            }
            // Caps the chip at the screen width minus 48dp. For example, a 1080px screen at
            // density 3 gives 1080 - 144 = 936px.
            binding.tvTopicTitle.maxWidth = (ScreenUtils.getScreenWidth() - 48f.dp2px()).toInt()
            //标题 可选
            binding.tvTitle.text = model.title
            binding.tvContent.run {
                // Null content becomes an empty string before binding.
                setContent(model.content ?: "")
                bind(item)
                //处理点击
                spannableViewColor(this)
                spannableViewClicked(this)
                setExpandString(toText(R.string.all_content))
                // The "all content" link opens the detail page instead of expanding inline.
                setExpandOrContractClickListener({
                    startDetails(
                        jumpType = "2",
                        jumpContentType = "29",
                        jumpId = model.jumpId,
                        jumpTitle = model.title,
                        columnId = columnId,
                        columnName = columnName
                    )
                }, false)
            }
            //horizontalOrVertical == 1 横图 2竖图
            when (getItemType(model)) {
                VIDEO -> setupVideo(binding, model)
                MULTI_IMAGE -> setupMultiImage(binding, model)
                SINGLE_IMAGE -> setupSingleImage(binding, model)
                else -> binding.apply {
                    videoPlayer.gone()
                    nineGridView.gone()
                    ivOnePic.gone()
                }
            }
            // The bar follows propValue.showInteraction unless the constructor flag forces it
            // visible.
            if (alwaysViewLocationAndInteract) {
                binding.socialInteractRoot.visible()
            } else {
                binding.socialInteractRoot.isVisible = item.propValue.showInteraction
            }
            //显示地址，没有地址时显示IP
            binding.tvLocation.text = if (model.location.isNullOrEmpty()) {
                "IP " + model.attr
            } else {
                // A non-empty location is shown as-is. Otherwise attr is shown after the "IP "
                // prefix.
                model.location
            }
        }
    }

    /**
     * Does nothing when singleModel is null. Otherwise it opens the same detail page as the expand
     * link.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        //点击跳转
        data.singleModel?.let { model ->
            startDetails(
                jumpType = "2",
                jumpContentType = "29",
                jumpId = model.jumpId,
                jumpTitle = model.title,
                columnId = columnId,
                columnName = columnName
            )
        }
    }

    /**
     * Binds the interaction bar's share, comment and like actions. Share and like both receive 31
     * along with the model.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItemSocialBinding.bind(helper.itemView)
        item.singleModel?.let { model ->
            //分享
            share(binding.socialInteract, context, model, 31)
            //评论
            comment(binding.socialInteract, model) {
                // Tapping comment opens the post's detail page instead of an inline editor.
                startDetails(
                    jumpType = "2",
                    jumpContentType = "29",
                    jumpId = model.jumpId,
                    jumpTitle = model.title,
                    columnId = columnId,
                    columnName = columnName
                )
            }
            //点赞
            like(binding.socialInteract, context, model, 31) { likeCount ->
                adapter?.notifyChanged {
                    //点赞数量
                    val position = position(helper)
                    // Only the first entry of propValue.dataList is updated. A like count of 12
                    // sets likesCount to "12", and a null or empty list skips the update.
                    item.propValue.dataList?.getOrNull(0)?.apply {
                        isLiked = true
                        likesCount = likeCount.toString()
                    }
                    // The position is read from the holder at callback time, so it reflects where
                    // the card is now. The "payload_interact" payload is posted again for it.
                    setPayloadData(position, item, "payload_interact")
                }
            }
        }
    }

    /**
     * The visibility line repeats the URL check, so a null or empty URL leaves the player hidden
     * and skips setup.
     */
    private fun setupVideo(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.videoPlayer.isVisible = !data.videoUrl.isNullOrEmpty()
        view.nineGridView.gone()
        view.ivOnePic.gone()
        if (!data.videoUrl.isNullOrEmpty()) {
            // Only a horizontalOrVertical value that parses to 1 counts as horizontal. "2", null
            // and non-numeric values use the vertical size.
            val isHorizontal = data.horizontalOrVertical?.toIntOrNull() == 1
            if (isHorizontal) {//横图
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {//竖图
                view.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            // Rounds the player corners by 4dp.
            view.videoPlayer.setRadius(4.0f.dp2px())
            // The player is set up with the cover image, jumpId and URL first. Preview is attached
            // only when the context resolves to an activity.
            GSYVideo.initGSYVideoWeiChat(context, view.videoPlayer, data.shotImageUrl, data.jumpId, data.videoUrl)
            context.getActivity()?.let {
                view.videoPlayer.previewVideo(it, data.shotImageUrl, data.videoUrl)
            }
        }
    }

    private fun setupMultiImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.nineGridView.visible()
        view.videoPlayer.gone()
        view.ivOnePic.gone()
        // The grid adapter gets accessoryUrls, while preview gets accessoryList.
        view.nineGridView.setAdapter(NineGridImageAdapter(context, data.accessoryUrls))
        view.nineGridView.previewModel(
            context.getActivity(),
            data.accessoryList
        )
    }

    private fun setupSingleImage(view: AppCommonItemSocialBinding, data: DataListModel) {
        view.ivOnePic.visible()
        view.nineGridView.gone()
        view.videoPlayer.gone()
        // Starts with the 3:4 placeholder and switches to 4:3 only for horizontal images.
        var placeHolderRes = R.mipmap.pic_placeholder_3_4
        if (data.horizontalOrVertical?.toIntOrNull() == 1) {
            view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            placeHolderRes = R.mipmap.pic_placeholder_4_3
        } else {
            view.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        }
        //加载图片
        imageLoaderOf().loadImage(view.ivOnePic, data.singleImageUrl, placeHolderRes, placeHolderRes)
        //点击预览大图
        view.ivOnePic.throttleClick {
            // Tapping the image opens a preview of the same singleImageUrl that was loaded into
            // it.
            view.ivOnePic.previewRadius(data.singleImageUrl)
        }
    }
}
