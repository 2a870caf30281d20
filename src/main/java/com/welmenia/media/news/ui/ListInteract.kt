/*
 * Extension functions that bind one DataListModel onto the shared interaction strip. Each one sets
 * its section's text, icon and tint from the model and installs a throttled click. The model is
 * only read here, so after a like or collect the strip changes only once the block updates the
 * model and the row is rebound. The plain functions at the end forward to the extensions as
 * ordinary top-level functions; they carry JvmName because on the JVM each would otherwise have
 * the same signature as its extension.
 */
package com.welmenia.media.news.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

// The interaction strip under a list item: share, comment, like and collect. Each binds what the item shows;
// like and collect send the change and report it through their block, and the provider redraws the strip
// (payload_interact); share opens the share sheet.

/** 分享按钮：打开分享面板（内容的分享信息） */
fun AppCommonItemInclude3Binding.share(context: Context, model: DataListModel, contentType: Int) {
    llShare.isVisible = true
    llShare.throttleClick {
        val info = model.shareInfo
        // Each share field comes from shareInfo when that field is set and otherwise from the
        // model's own field, so a shareInfo with only a url still uses the model's title, image
        // and description.
        thirdShareForId(context, model.jumpId, ShareModel(info?.shareUrl ?: model.shareUrl, info?.shareTitle ?: model.shareTitle,
            info?.shareImageUrl ?: model.shareImageUrl, info?.shareDescription ?: model.shareDescription), contentType = contentType)
    }
}

/** 评论数（没有时为“评论”），点击交给 block */
fun AppCommonItemInclude3Binding.comment(model: DataListModel, block: () -> Unit) {
    // A missing, non-numeric or zero count shows the plain label instead of a number; for example,
    // "7" shows 7 and "abc" shows the label.
    val count = model.commentCount?.toIntOrNull() ?: 0
    tvMessage.text = if (count > 0) count.toString() else R.string.txt_soufa.toText()
    llMessage.throttleClick { block() }
}

/** 点赞数与状态；未点赞时点击提交点赞，block 得到点赞后的数量 */
fun AppCommonItemInclude3Binding.like(context: Context, model: DataListModel, contentType: Int, block: (likeCount: Int) -> Unit) {
    val count = model.likesCount?.toIntOrNull() ?: 0
    tvLikeNum.text = if (count > 0) count.toString() else ""
    ivLike.setImageResource(R.mipmap.icon_interflow_like)
    // Liked items are tinted with the skin's primary color, and all others with the muted text
    // color resource.
    ivLike.imageTintList = ColorStateList.valueOf(if (model.isLiked) SkinTheme.colorPrimary() else R.color.app_main_text_color_60.toColorInt())
    llLike.throttleClick {
        // Clicks on an item that is already liked do nothing. Otherwise the new total is the shown
        // count plus one, so 12 becomes 13, and the helper is given block to report it.
        if (!model.isLiked) LikeUpdateHelper(context, model.jumpId, model.title, contentType, block).commit(likeCount = count + 1)
    }
}

/** 收藏状态；点击切换，block 得到新状态 */
fun AppCommonItemInclude3Binding.collect(model: DataListModel, contentType: Int, block: (isCollect: Boolean) -> Unit) {
    tvCollect.text = (if (model.isCollected) R.string.txt_already_colleted else R.string.txt_collect).toText()
    tvCollect.setTextColor(if (model.isCollected) R.color.color_E07B0E.toColorInt() else R.color.app_main_text_color_60.toColorInt())
    ivCollect.setImageResource(if (model.isCollected) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection)
    llCollect.throttleClick {
        // Without a jumpId the click is ignored. Otherwise the current isCollected goes to the
        // repository together with the title, or an empty string when the title is null.
        val id = model.jumpId ?: return@throttleClick
        DefaultApiRepository.getInstance().updateCollectStatus(it.context, id, model.title.orEmpty(), contentType, model.isCollected, block)
    }
}

// The same, called with the strip as argument.
@JvmName("shareOf")
fun share(strip: AppCommonItemInclude3Binding, context: Context, model: DataListModel, contentType: Int) =
    strip.share(context, model, contentType)

@JvmName("commentOf")
fun comment(strip: AppCommonItemInclude3Binding, model: DataListModel, block: () -> Unit) = strip.comment(model, block)

@JvmName("likeOf")
fun like(strip: AppCommonItemInclude3Binding, context: Context, model: DataListModel, contentType: Int, block: (likeCount: Int) -> Unit) =
    strip.like(context, model, contentType, block)
