/*
 * Binds one reply row under a public-inquiry item: avatar, name, content and time. The review
 * badge shows only to the reply's own author while statusId is 1. A reply button appears only when
 * the current user is the publisher and the row was written by someone else. Tapping it opens
 * BottomInputDialog.reply with type 25 on the thread root. On success it posts true to
 * "comment_success", so listeners can refresh.
 */
package com.welmenia.media.style.ui.adapter.comment

import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.utils.UserSaved

/**
 * 问政的一条回复：发布人看到别人的回复时可以追问
 */
class ApplyCommentProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val contentId: String?,
    private val publisherId: String?
) : BaseItemProvider<CommentList>() {

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem20Binding.bind(helper.itemView)
        imageLoaderOf().loadImage(binding.ivHead, item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        binding.commentName.text = item.userName
        binding.atlasMessage.text = item.content
        binding.tvCommentTime.text = item.createTime.formatTime()
        // Others never see the review badge, because it also requires the row's author to be the
        // current user.
        binding.commentStatus.isVisible = item.statusId == 1 && item.userId == UserSaved.getUserId()
        binding.commentStatus.setText(R.string.str_apply_state_review)
        // A null or empty publisherId never counts as mine, even when the stored user id is also
        // empty.
        val mine = !publisherId.isNullOrEmpty() && publisherId == UserSaved.getUserId()
        binding.tvApplyQuestioning.isVisible = mine && item.userId != publisherId
        binding.tvApplyQuestioning.setText(R.string.txt_reply)
        binding.tvApplyQuestioning.throttleClick {
            // A view without an enclosing activity makes the tap do nothing.
            val activity = it.context.getActivity() ?: return@throttleClick
            // A topId of "" or "0" marks a top-level reply, so its own id becomes the thread root.
            // For example, topId "0" with commentId "88" gives "88".
            val topId = if (item.topId.isEmpty() || item.topId == "0") item.commentId else item.topId
            BottomInputDialog.reply(activity, contentId, item.content, 25, topId, item.commentId, item.userId) {
                LiveEventBus.get("comment_success", Boolean::class.java).post(true)
            }
        }
    }
}
