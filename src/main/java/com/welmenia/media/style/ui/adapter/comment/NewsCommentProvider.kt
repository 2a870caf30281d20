/*
 * Binds one comment row: header, content, time and IP line, review state, a preview of up to two
 * replies, a reply button and a like control. The constructor flags canComment and canLike gate
 * replying and liking, and contentType is passed to the reply dialog. A successful reply shows a
 * toast, calls IntegralManager and posts to "comment_success". A like update posts to "like_done"
 * with the row's layout position, so listeners can locate the row.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * 内容的一条评论：头像、昵称、置顶、内容、时间与 IP、点赞、回复，及它的前两条回复（更多时显示总数）；
 * 自己待审核的评论显示“审核中”，不能点赞、回复
 */
class NewsCommentProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int,
    override val itemViewType: Int,
    override val layoutId: Int,
    private val window: Window? = null
) : BaseItemProvider<CommentList>() {

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        imageLoaderOf().loadImage(
            helper.getView(R.id.iv_head), item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def
        )
        helper.getView<TextView>(R.id.comment_name).apply {
            text = item.userName
            // Names flagged isAuthorized_2 use the red colour. All others use the 60% text colour.
            setTextColor((if (item.isAuthorized_2) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt())
        }
        helper.setText(R.id.atlas_message, item.content)
        helper.getView<View>(R.id.comment_tv_top).isVisible = item.isTop
        val time = item.createTime.formatTime()
        // A blank time gives "IP <attr>". Otherwise the line is "<time> · IP<attr>", with no space
        // after IP.
        helper.setText(R.id.tv_comment_time, if (time.isNullOrBlank()) "IP ${item.attr}" else "$time · IP${item.attr}")
        // Only the author sees their own pending comment as under review. For them, the like and
        // reply controls are hidden below.
        val reviewing = item.statusId == 1 && item.userId == UserSaved.getUserId()
        helper.setText(R.id.comment_status, R.string.str_apply_state_review)
        helper.getView<View>(R.id.comment_status).isVisible = reviewing
        helper.getView<View>(R.id.ll_like).isVisible = !reviewing

        val replies = item.replyInfoCommentPage
        // The section is hidden for null or empty records. The block below runs only when records
        // exist, which is why its !! cannot fail.
        helper.getView<View>(R.id.li_sub).isVisible = !replies?.records.isNullOrEmpty()
        if (!replies?.records.isNullOrEmpty()) {
            helper.getView<RecyclerView>(R.id.recyclerView).apply {
                layoutManager = LinearLayoutManager(context)
                // A new adapter is attached on every bind, showing at most the first two replies.
                adapter = ReplyAdapter().apply { setList(replies!!.records!!.takeCompat(2)) }
            }
            helper.getView<TextView>(R.id.comment_more).apply {
                // The "more" label appears only when total exceeds 2. For example, a total of 5
                // shows two replies plus a label carrying 5.
                isVisible = replies!!.total > 2
                text = context.getString(R.string.reply_num_size, replies.total.toString())
            }
        }

        helper.getView<TextView>(R.id.tv_comment_reply).apply {
            // When commenting is off, the button is only styled differently and still takes taps.
            // The tap then just shows a toast.
            isCommentTextColor(canComment)
            isVisible = !reviewing
            throttleClick {
                if (!canComment) return@throttleClick toast(context.getString(R.string.txt_canot_comment))
                // Same root rule as elsewhere: a topId of "" or "0" makes this comment the thread
                // root.
                val topId = if (item.topId.isEmpty() || item.topId == "0") item.commentId else item.topId
                val activity = context.getActivity() ?: return@throttleClick
                BottomInputDialog.reply(activity, item.contentId, item.content, contentType, topId, item.commentId, item.userId) {
                    toast(context.getString(R.string.txt_success_reply))
                    IntegralManager.addIntegralComment(activity, item.contentId)
                    LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                }
            }
        }

        // helper.layoutPosition is read when the like callback fires, not at bind time, so the
        // posted position follows later list shifts.
        val updateHelper = LikeUpdateHelper(context, item.commentId, item.content, 21) {
            LiveEventBus.get("like_done", EventLikeBean::class.java)
                .post(EventLikeBean(item.commentId, true, it.toString(), helper.layoutPosition))
        }
        LikeHelper(context, helper.getView(R.id.ll_like), window).apply {
            // A null or non-numeric totalLike becomes null here.
            initView(3, item.isLiked, item.totalLike?.toIntOrNull(), helper.getView<ImageView>(R.id.iv_like), helper.getView(R.id.tv_like))
            // A new LikeHelper is created on every bind, and canLike decides whether its like
            // events are enabled.
            initEvent(canLike)
            setUpdateHelper(updateHelper)
        }
    }
}
