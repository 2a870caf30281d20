/*
 * Binds one comment row in a list with several row types, taking all its content from a
 * CommentList. It fills the avatar, name, text, time and IP line, and the pinned and
 * pending-review markers. The like control is handled by LikeHelper together with a
 * LikeUpdateHelper, whose callback posts a "like_done" event. The reply button opens
 * BottomInputDialog, and a successful reply posts "comment_success". The constructor flags canLike
 * and canComment gate these two actions, and contentType is only passed on to the reply dialog.
 * The last block shows the quoted source comment that this comment answers.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem19Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * itemViewType and layoutId are overridden, so the adapter sends rows of that view type here and
 * the view is inflated from that layout.
 */
class CommentDetailProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int,
    override val itemViewType: Int,
    override val layoutId: Int,
) : BaseItemProvider<CommentList>() {

    /**
     * Rows are recycled, so each visibility below is set on every path. A reused row therefore
     * never keeps a marker, like row or quote block from the item it showed before.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: CommentList) {
        item.let { bean ->
            val binding = AppCommonItem19Binding.bind(helper.itemView)
            //加载头像
            imageLoaderOf().loadImage(
                binding.ivHead,
                item.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            //设置加载用户高亮
            val officialStyle =
                (if (bean.isAuthorized_2) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt()
            //加载评论信息
            binding.apply {
                commentName.text = bean.userName
                commentName.setTextColor(officialStyle)
                atlasMessage.text = bean.content
                // When the formatted time is blank, only the IP part is shown, for example "IP X"
                // for attr "X". Otherwise the time comes first, followed by " · IP" and the attr.
                tvCommentTime.text = if (formatTime(bean.createTime).isNullOrBlank())
                    "IP ${bean.attr}"
                else
                    formatTime(bean.createTime) + " · IP" + bean.attr
                commentTvTop.visibility = if (bean.isTop) View.VISIBLE else View.GONE

                // statusId 1-待审核
                commentStatus.visibility =
                    if (item.statusId == 1 && item.userId == UserSaved.getUserId()) View.VISIBLE else View.GONE
                // The text is set every time but is only seen when the marker is visible. The like
                // row below reads commentStatus.visibility, so it must stay after that assignment.
                // As a result, the author's own pending comments hide the like actions.
                commentStatus.text = R.string.str_apply_state_review.toText()
                //处于待审核状态隐藏动作布局
                llLike.visibility =
                    if (commentStatus.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            //点赞事件监听
            val updateHelper =
                LikeUpdateHelper(context, bean.commentId, bean.content, 21) {
                    // helper.layoutPosition is read when the callback runs, not when the row is
                    // bound. The payload carries the commentId, true, and the callback's value as
                    // a string.
                    LiveEventBus.get("like_done", EventLikeBean::class.java)
                        .post(EventLikeBean(bean.commentId, true, it.toString(), helper.layoutPosition))
                }
            val likeHelper = LikeHelper(context, binding.llLike).apply {
                initView(
                    type = 3, isLiked = bean.isLiked,
                    likeCount = bean.totalLike?.toInt(),
                    imgView = binding.ivLike,
                    numTextView = binding.tvLike,
                    showLikeText = false
                )
                // canLike is passed in here, so the helper gets the flag this provider was built
                // with.
                initEvent(canLike)
                setUpdateHelper(updateHelper)
            }

            //评论按钮颜色
            binding.tvCommentReply.isCommentTextColor(canComment)
            //点击评论按钮
            binding.tvCommentReply.throttleClick {
                if (canComment) {
                    // A topId that is null, empty or "0" makes this comment its own thread root.
                    // For example, topId "0" with commentId "57" gives "57".
                    val topId = if (item.topId.isNullOrEmpty() || item.topId == "0")
                        item.commentId
                    else
                        item.topId
                    // If no activity can be found from the view's context, the click does nothing.
                    it.context.getActivity()?.let { activity ->
                        if (item.statusId == 2) {
                            // The dialog opens only for statusId 2; any other status ignores the
                            // click. The success callback shows a toast, awards points for the
                            // content, and posts true on "comment_success".
                            BottomInputDialog.reply(
                                activity,
                                item.contentId,
                                item.content,
                                contentType,
                                topId,
                                item.commentId,
                                item.userId
                            ) {
                                ToastUtils.showShort(R.string.txt_success_reply.toText())
                                IntegralManager.addIntegralComment(activity, item.contentId)
                                LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                            }
                        }
                    }
                }
            }

            //是否能看回复
            if (item.isReplySourceIsFeedbackFlag) {
                //回复源是否存在
                if (item.isFeedbackSourceIsExist) {
                    //无评论内容则隐藏
                    if (item.feedbackSourceCommentInfo.isNullOrEmpty()) {
                        // If quoting is allowed and the source exists but its text is null or
                        // empty, the block is hidden.
                        binding.liFeedback.visibility = View.GONE
                    } else {
                        binding.liFeedback.visibility = View.VISIBLE
                        // Only the "@name：" prefix is coloured, red when the quoted user is
                        // authorized. The quoted text after it keeps the default colour.
                        val styleSpan = SpanUtils()
                            .append("@" + item.feedbackUserName + "：")
                            .setForegroundColor(
                                (if (item.isFeedbackUserIsAuthorized) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt()
                            )
                            .append(item.feedbackSourceCommentInfo ?: "")
                        binding.tvFeedback.text = styleSpan.create()
                    }
                } else {
                    // If the source comment no longer exists, the block still shows, with a fixed
                    // placeholder string.
                    binding.liFeedback.visibility = View.VISIBLE
                    binding.tvFeedback.setText(R.string.str_not_showing)
                }
            } else {
                //不能看
                binding.liFeedback.visibility = View.GONE
            }
        }
    }
}
