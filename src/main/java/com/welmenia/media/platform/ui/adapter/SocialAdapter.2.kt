package com.welmenia.media.platform.ui.adapter

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ScreenUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

fun AppCommonItemSocialBinding.bindCommon(activity: FragmentActivity, item: PlatformDetailModel, showLocation: Boolean, showInteraction: Boolean, isClickLabel: Boolean) {
    //点赞控件，添加padding
    socialInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
    socialInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

    tvName.text = item.userName
    imageLoaderOf().loadImage(ivHead, item.userHeaderImage, com.welmenia.media.platform.R.mipmap.pic_login_avatar_def, com.welmenia.media.platform.R.mipmap.pic_login_avatar_def)
    tvTime.text = item.createTime.formatTime()
    val labelHidden = item.label.isNullOrEmpty()
    // Every child of the topic row is hidden together when the label is null or empty, so the "#"
    // prefix set below never shows on its own.
    llTopicTitle.children.forEach { view ->
        view.isVisible = !labelHidden
    }
    tvTopicTitle1.setTextColor(SkinTheme.colorPrimary())
    tvTopicTitle.setTextColor(SkinTheme.colorPrimary())
    tvTopicTitle.setText("#" + item.label)
    // Without this flag no click listener is set here, so a recycled view can keep a listener set
    // by an earlier bind.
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
    // Caps the topic width at screen width minus 48dp, e.g. 1080px minus 144px at 3x density
    // leaves 936px.
    tvTopicTitle.maxWidth = (ScreenUtils.getScreenWidth() - 48f.dp2px()).toInt()

    tvTitle.text = item.title
    tvContent.setContent(item.content ?: "")
    // The cast throws ClassCastException if the model does not implement ExpandableStatusFix; the
    // expand state is kept on the item so it survives view recycling.
    tvContent.bind(item as ExpandableStatusFix)
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(R.string.all_content.toText())
    tvContent.setExpandOrContractClickListener(
        {
            startSocialDetail {
                withString("jumpId", item.id)
                withString("jumpTitle", item.title)
                withInt("contentType", 31)
            }
        }, false
    )
    // Falls back to the IP attribute whenever no location is given.
    tvLocation.text = if (item.location.isNullOrEmpty()) {
        "IP ${item.attr}"
    } else {
        item.location
    }
    socialInteractRoot.isVisible = showInteraction

    socialInteract.txtShare.text = R.string.platform_str_share.toText()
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
    socialInteract.tvMessage.text = if (item.commentCount.isNullOrEmpty()) {
        R.string.txt_soufa.toText()
    } else if (item.commentCount?.toIntOrNull() ?: 0 > 0) {
        item.commentCount
    } else {
        R.string.txt_soufa.toText()
    }
    //评论
    root.throttleClick {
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
    // Each successful like is posted on the "like_done" channel so other screens showing this item
    // can update their like state.
    val statsHelper = LikeUpdateHelper(activity, item.id, item.content, 31) { like: Int ->
        LiveEventBus.get("like_done", EventLikeBean::class.java).post(EventLikeBean(item.id, true, like.toString()))
    }
     LikeHelper(activity, socialInteract.llLike).apply {
        initView(
            11,
            item.isLike,
            item.likeCount?.toInt(),
            socialInteract.ivLike,
            socialInteract.tvLikeNum,
            true
        )
        initEvent(item.isCanLike)
        setUpdateHelper(statsHelper)
    }
}
