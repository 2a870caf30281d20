/*
 * Binds one report card in a list: author header, time, expandable text with an optional clickable
 * label, one media block, location and status. convert picks the media block through getItemType
 * and hands it to one of three setup helpers, or hides all three views for plain text.
 * payloadInteract is the partial-refresh path that wires the share, comment and like controls. The
 * like callback writes the new count back into the model and re-posts the same item with the
 * "payload_interact" payload. Clicks on the card, the comment control and the expand link all open
 * the same details target built from jumpId plus this provider's column fields.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.share
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R as commonR
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonReportItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewImage
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.theme.SkinTheme

/**
 * Provider for one view type. columnId and columnName are not used in layout; they are only
 * forwarded to every startDetails call so the details screen knows the column it came from.
 */
class ItemReportProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) :
    BasePayloadItemProvider<ComponentStyleModel>() {

    /**
     * Local media codes that only getItemType and convert's when use; they are unrelated to
     * itemViewType.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = 2
        const val MULTI_IMAGE = 3
        const val SINGLE_IMAGE = 4
    }

    /**
     * In a StaggeredGridLayoutManager the card always spans every column; with any other layout
     * manager the params are left as they are.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams

        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }
    /**
     * The order of cases sets precedence: a video wins even when attachments exist. For example,
     * an empty videoUrl with three attachments gives MULTI_IMAGE, one attachment gives
     * SINGLE_IMAGE, and a null or empty list gives TEXT.
     */
    private fun getItemType(data: DataListModel): Int {
        return when {
            data.videoUrl.isNullOrEmpty().not() -> VIDEO
            data.accessoryList.isNullOrEmpty().not() && data.accessoryList!!.size > 1 -> MULTI_IMAGE
            data.accessoryList.isNullOrEmpty().not() && data.accessoryList!!.size == 1 -> SINGLE_IMAGE
            else -> TEXT
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        AppCommonReportItemBinding.bind(helper.itemView).run {
            mediaInteractRoot.setVisibility(View.VISIBLE)
            // The interaction row padding is applied before the null check, so it is set even on a
            // card that has no model.
            mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
            val data = item.singleModel
            // run is inline, so this return leaves convert itself and the rest of the views keep
            // whatever they showed before.
            if (data == null) {
                return
            }
            tvName.text = data.userName
            imageLoaderOf().loadImage(ivHead, data.userHeaderImage, commonR.mipmap.pic_login_avatar_def, commonR.mipmap.pic_login_avatar_def)
            tvTime.text = data.createTime?.formatTime()
            // The label is appended first, so "#label#" always comes before the body, and only the
            // label part carries the primary color and click span. A null content adds an empty
            // string, so a label-only card still renders.
            tvContent.setContent(
                SpanUtils().apply {
                    // label shown as a clickable "#label#" prefix
                    if (!data.label.isNullOrEmpty()) {
                        append("#${data.label}#")
                        setForegroundColor(SkinTheme.colorPrimary())
                        setClickSpan(SkinTheme.colorPrimary(), false) { convertLabelClick(data, it) }
                    }
                    append(data.content ?: "")
                }.create()
            )
            // The cast requires every ComponentStyleModel given to this provider to also implement
            // ExpandableStatusFix, or binding throws ClassCastException.
            tvContent.bind(item as ExpandableStatusFix)
            tvContent.spannableViewColor()
            tvContent.spannableViewClicked()
            tvContent.expandString = commonR.string.all_content.toText()
            // The listener receives the StatusType of the toggle; convertExpandClick decides what
            // to open from it.
            tvContent.setExpandOrContractClickListener(
                {convertExpandClick(data,this@ItemReportProvider,it)}, false
            )

            // The when covers all four codes that getItemType can return, so exactly one media
            // arrangement is applied on each bind.
            when (getItemType(data)) {
                VIDEO -> setupVideo(this, data)

                MULTI_IMAGE -> setupMultiImage(this, data)

                SINGLE_IMAGE -> setupSingleImage(this, data)

                TEXT -> {
                    videoPlayer.setVisibility(View.GONE)
                    nineGridView.setVisibility(View.GONE)
                    ivOnePic.setVisibility(View.GONE)
                }
            }

            // An empty or null location falls back to the attr value prefixed with "IP ".
            tvLocation.text = if (data.location.isNullOrEmpty()) "IP ${data.attr}" else data.location

            // Status is shown whenever showStatus is non-null; handleStatusColor then styles it
            // from showStatus and groupName.
            tvStatus.setVisibility(if (data.showStatus != null) View.VISIBLE else View.GONE)
            tvStatus.handleStatusColor(true,data.showStatus, data.groupName)
        }
    }

    /**
     * Opens the label page using the label text as the title and labelId as the key; the clicked
     * view is not read.
     */
    private fun convertLabelClick(data: DataListModel, view: View) {
        startPlatformLabel {
            withString("jumpTitle", data.label)
            withInt("jumpType", 2)
            withString("labelId", data.labelId)
        }
    }

    /**
     * The expanded and collapsed states both open the same details target, so whichever way the
     * text is toggled, the click leads to the full content.
     */
    private fun convertExpandClick(data: DataListModel, provider: ItemReportProvider, type : StatusType) {
        when (type) {
            StatusType.STATUS_EXPAND -> startDetails(
                jumpType = "2",
                jumpContentType = "26",
                jumpId = data.jumpId,
                columnId = provider.columnId,
                columnName = provider.columnName
            )
                else -> {
                startDetails(
                    jumpType = "2",
                    jumpContentType = "26",
                    jumpId = data.jumpId,
                    columnId = provider.columnId,
                    columnName = provider.columnName
                )
            }

        }

    }

    /**
     * A click on the whole card opens details only when singleModel is present; otherwise it does
     * nothing.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int
    ) {
        val dataModel = data.singleModel
        if (dataModel != null) {
            startDetails(
                jumpType = "2",
                jumpContentType = "26",
                jumpId = dataModel.jumpId,
                columnId = columnId,
                columnName = columnName
            )
        }
    }


    /**
     * Everything is wired only when singleModel exists; share, comment and like all receive that
     * same model.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        AppCommonReportItemBinding.bind(helper.itemView).run {
            item.singleModel?.let { dataModel ->
                mediaInteract.share(
                    context,
                    dataModel,
                    5
                )
                mediaInteract.comment(dataModel) {
                    startDetails(
                        jumpType = "2",
                        jumpContentType = "26",
                        jumpId = dataModel.jumpId,
                        columnId = columnId,
                        columnName = columnName
                    )
                }
                // The trailing lambda gets the new like count once the like succeeds.
                mediaInteract.like(
                    context,
                    dataModel,
                    5
                ) { count ->
                    adapter?.notifyChanged {
                        // The adapter position is computed at callback time rather than captured
                        // at bind time, so the refresh targets the row where the item currently
                        // sits.
                        val adapterPosition = position(helper)
                        // The count is written to the first entry of propValue.dataList; if that
                        // list is null or empty nothing changes, but the payload is still posted.
                        item.propValue.dataList?.getOrNull(0)?.let { liked ->
                            liked.isLiked = true
                            liked.likesCount = count.toString()
                        }
                        setPayloadData(adapterPosition, item, "payload_interact")
                    }
                }
            }
        }
    }

    /**
     * Hides the image views and shows the player. VIDEO is only chosen when videoUrl is non-empty,
     * so the checks below hold whenever this runs.
     */
    private fun setupVideo(view: AppCommonReportItemBinding, data: DataListModel) {
        view.run {
            videoPlayer.setVisibility(if (!data.videoUrl.isNullOrEmpty()) View.VISIBLE else View.GONE)
            nineGridView.setVisibility(View.GONE)
            ivOnePic.setVisibility(View.GONE)



            if (!data.videoUrl.isNullOrEmpty()) {
                // Only a value that parses to 1 selects the horizontal size; null, "0" or
                // non-numeric text fall through to vertical.
                when (data.horizontalOrVertical?.toIntOrNull() == 1) {
                    true -> videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal) // 横版视频
                    else -> videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)    // 竖版视频
                }
                videoPlayer.setRadius(4f.dp2px())
                GSYVideo.initGSYVideoWeiChat(
                    context, videoPlayer, data.shotImageUrl,
                    data.jumpId, data.videoUrl
                )
                // The preview is set up only when the context resolves to an Activity; otherwise
                // the player is configured without it.
                context.getActivity()?.let { activity ->
                    videoPlayer.previewVideo(activity, data.shotImageUrl, data.videoUrl)
                }
            }


        }
    }

    /**
     * The grid shows accessoryUrls, while the preview uses accessoryList, so the two lists must
     * stay in the same order for a tapped tile to open the matching image.
     */
    private fun setupMultiImage(view: AppCommonReportItemBinding, data: DataListModel) {
        view.run {
            nineGridView.setVisibility(View.VISIBLE)
            videoPlayer.setVisibility(View.GONE)
            ivOnePic.setVisibility(View.GONE)
            nineGridView.setAdapter(
                NineGridImageAdapter(context, data.accessoryUrls)
            )
            nineGridView.previewModel(context.getActivity(), data.accessoryList)
        }
    }

    /**
     * The same orientation test as for video chooses both the view size and the matching
     * placeholder: "1" gives the horizontal size with the 4:3 placeholder, anything else gives the
     * vertical size with the 3:4 one.
     */
    private fun setupSingleImage(view: AppCommonReportItemBinding, data: DataListModel) {
        view.run {
            ivOnePic.setVisibility(View.VISIBLE)
            nineGridView.setVisibility(View.GONE)
            videoPlayer.setVisibility(View.GONE)
            var defRes=when (data.horizontalOrVertical?.toIntOrNull() == 1) {
                true -> 4.let {
                    ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal) // 横版图片
                    commonR.mipmap.pic_placeholder_4_3
                }
                else -> 3.let {
                    ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical) // 竖版图片
                    commonR.mipmap.pic_placeholder_3_4
                }
            }
            // The placeholder chosen above is used for both the loading and the error image.
            imageLoaderOf().loadImage(ivOnePic, data.singleImageUrl,defRes,defRes)
            // The click is throttled, so rapid taps open at most one preview.
            ivOnePic.throttleClick {
                view.ivOnePic.previewImage(context.getActivity(), data.singleImageUrl)
            }
        }
    }

}
