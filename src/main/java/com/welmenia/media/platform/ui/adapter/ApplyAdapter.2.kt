package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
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
 * Binds one apply item. Label clicks and content expand clicks only act when showStatus allows the
 * viewer to see details, and label clicks also need isClickLabel.
 */
internal fun PlatformApplyItemBinding.bindView(
    activity: FragmentActivity,
    isClickLabel: Boolean, isMyApply: Boolean, item: PlatformDetailModel, position: Int, action: (position: Int) -> Unit){
    imageLoaderOf().loadImage(ivHead, item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
    tvName.text = item.userName
    tvTime.text = formatTime(item.createTime)
    //#话题#
    val sb = SpanUtils().apply {
        if (!item.label.isNullOrEmpty()) {
            append("#${item.label}#")
            // This click span covers only the "#label#" part appended just before it.
            setClickSpan(SkinTheme.colorPrimary(), false) { _ ->
                if (isClickLabel && item.showStatus.canSeeDetailOrOperate(isMyApply)) {
                    startPlatformLabel {
                        withString("jumpTitle", item.label)
                        withInt("jumpType", 1)
                        withString("labelId", item.labelId)
                    }
                }
            }
        }
        if (!item.title.isNullOrEmpty()) {
            append("【${item.title}】")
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
        // withToggle = false means tapping the expand text calls action(position) instead of
        // expanding in place.
        setExpandOrContractClickListener( {type->
            if (item.showStatus.canSeeDetailOrOperate(isMyApply)) {
                action(position)
            }
        }, withToggle = false)

    }
    //点赞
    thumbs(activity, item, isMyApply)

    // Falls back to "IP " plus attr when location is null or empty.
    tvLocation.text = if (item.location.isNullOrEmpty()){
        "IP ${item.attr}"
    }else item.location
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    tvStatus.handleStatusColor(isApply = true, item.showStatus, item.groupName)
    // Disables the whole item when the viewer may not see details.
    liAll.isEnabled = item.showStatus.canSeeDetailOrOperate(isMyApply)
    // The like row is hidden only for the user's own apply whose status does not allow thumbs up;
    // other people's items always show it.
    llFollow.isVisible = !(isMyApply && !item.showStatus.myApplyCanThumbUp())
}

@Suppress("DEPRECATION")
internal fun PlatformApplyItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel, isMyApply: Boolean) {
    // Type 4 is passed to LikeHelper for this kind of item.
    LikeHelper(
        activity, item.id, item.content, 4, item.isLike, item.likeCount,
        llFollow, ivFollow, tvFollowNum, item.showStatus.canSeeDetailOrOperate(isMyApply), item.isCanLike
    )
        .build {
            // Posts the like result on "like_done" so other screens observing that key can update
            // their counts.
            LiveEventBus.get("like_done", EventLikeBean::class.java).post(it)
        }
}
