package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformReportItemBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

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


    val spanBuilder = SpanUtils()
    if (!item.label.isNullOrEmpty()) {
        spanBuilder.append("#${item.label}#")
        spanBuilder.setClickSpan(SkinTheme.colorPrimary(), false) {
            // The label link navigates only when the caller enables label clicks and the item's
            // status allows detail access for this viewer.
            if (isClickLabel && item.showStatus.canSeeDetailOrOperate(isMyReport)) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 2)
                    withString("labelId", item.labelId)
                }
            }
        }
    }
    spanBuilder.append(item.content ?: "")
    val builder = spanBuilder.create()
    tvContent.apply {
        bind(item)
        setContent(builder)
        spannableViewColor()
        spannableViewClicked()
        setExpandString(R.string.all_content.toText())
        // Expand/contract clicks reach the caller's action with this item's position only when the
        // status allows detail access.
        setExpandOrContractClickListener({
            if (item.showStatus.canSeeDetailOrOperate(isMyReport)) {
                action(position)
            }
        }, false)

    }
    thumbs(activity, item)

    txtShare.text = R.string.platform_str_share.toText()
    llShare.throttleClick {
        thirdShareForId(
            activity, item.id,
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

    // A missing, empty, non-numeric or non-positive count falls back to the placeholder text, so a
    // raw "0" or unparsable string is never shown.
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
    // With no location set, the text falls back to "IP " plus attr, which prints "IP null" if attr
    // is also absent.
    tvLocation.text = if(item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    if (!item.commentList.isNullOrEmpty()) {
        rclComment.adapter = CommentAdapter().apply {
            setList(item.commentList?.takeCompat(2))
        }
        // Layout is frozen after the adapter is set, so the comment list acts as a static preview;
        // at most two comments are bound.
        rclComment.suppressLayout(true)
    }

    //上报状态
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    tvStatus.handleStatusColor(isMyReport, item.showStatus, item.groupName)

    bootRoot.isVisible = !isMyReport


    // Comments and the bottom bar are hidden in the user's own report list, even when comments
    // exist.
    rclComment.isVisible =
        !isMyReport && !item.commentList.isNullOrEmpty()

    // The whole item is disabled when its status forbids viewing or operating on it.
    liAll.isEnabled = item.showStatus.canSeeDetailOrOperate(isMyReport)

}


fun PlatformReportItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val updateHelper = LikeUpdateHelper(
        activity,
        item.id,
        item.content,
        5
    ) {
        // A finished like is broadcast on "like_done" so other screens showing this item can
        // update its state.
        LiveEventBus.get("like_done", EventLikeBean::class.java).post(
            EventLikeBean(
                item.id,
                true,
                it.toString()
            )
        )
    }

    val helper = LikeHelper(activity, reLike)
    helper.initView(
        8, item.isLike, item.likeCount?.toIntOrNull(), ivCollect, tvLikeNum, true
    )
    helper.initEvent(item.isCanLike)
    helper.setUpdateHelper(updateHelper)
}
