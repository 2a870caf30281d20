/*
 * Binds one comment row in a multi-type list: avatar, name, content, a time and IP line, a status
 * badge, up to two inline replies, a reply button and a like control. convert runs on every bind
 * and builds a new view binding, reply adapter and like helpers each time, so a recycled row keeps
 * only its views. A reply runs through a bottom input dialog whose success callback posts
 * "comment_success" on the event bus. A like update posts "like_done" with the row's layout
 * position.
 */
package com.welmenia.media.style.ui.adapter.comment

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem13Binding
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
 * canComment controls both the reply text colour and whether a reply click does anything, canLike
 * goes to LikeHelper.initEvent, and contentType goes to the reply dialog.
 */
class ReportCommentProvider(
    private val canComment:Boolean,
    private val canLike:Boolean,
    private val contentType:Int,
    override val itemViewType:Int,
    override val layoutId:Int) : BaseItemProvider<CommentList>(){

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding= AppCommonItem13Binding.bind(helper.itemView)
        imageLoaderOf().loadImage(
            binding.ivHead,
            item.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def)
        binding.commentName.text=item.userName
        binding.commentName.setTextColor(( if(item.isAuthorized_2 ) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt())
        binding.atlasMessage.text=item.content
        // formatTime runs twice; when blank the text is "IP " plus attr, otherwise the time, " ·
        // IP" and attr with no space between.
        binding.tvCommentTime.text= if (item.createTime.formatTime().isNullOrBlank()) "IP ${item.attr}" else "${item.createTime.formatTime()} · IP${item.attr}"
        // The badge shows only when statusId is 1 and the current user wrote the comment, and the
        // like area is hidden exactly when the badge shows.
        binding.commentStatus.isVisible=item.statusId==1&&UserSaved.getUserId()==item.userId
        binding.commentStatus.text=R.string.str_apply_state_review.toText()
        binding.llLike.isVisible= binding.commentStatus.isVisible.not()
        // The else branch hides the reply section, which a recycled row may have shown for an
        // earlier item.
        if(!item.replyInfoCommentPage?.records.isNullOrEmpty()){
            val replyAdapter = ReplyAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = replyAdapter
            binding.liSub.isVisible=true
            // The more link shows only when total exceeds 2, for example total 5 with two replies
            // inline, though its text is set either way.
            binding.commentMore.isVisible=item.replyInfoCommentPage!!.total>2
            binding.commentMore.text= context.getString(R.string.reply_num_size,item.replyInfoCommentPage!!.total.toString())
            // Only the first two replies are shown inline
            replyAdapter.setList(item.replyInfoCommentPage!!.records?.takeCompat(2))
            binding.recyclerView.suppressLayout(true)
        }else{
            binding.liSub.isVisible=false
        }
        binding.tvCommentReply.isCommentTextColor(canComment)
        binding.tvCommentReply.throttleClick{
            if(canComment){
                // A topId that is empty or "0" falls back to commentId, so with topId "0" and
                // commentId "c1" the reply is anchored at "c1".
                var trueTopId=if((item.topId.isNotEmpty()) &&( item.topId != "0")){
                    item.topId
                }else{
                    item.commentId
                }
                context.getActivity()?.apply {
                    // Only statusId 2 opens the dialog; for any other status the click does
                    // nothing.
                    if(item.statusId==2){
                        BottomInputDialog.reply(this, item.contentId,item.content,contentType,trueTopId,item.commentId,item.userId) {
                            ToastUtils.showShort(R.string.txt_success_reply.toText())
                            IntegralManager.addIntegralComment(this,item.contentId)
                            LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                        }
                    }
                }
            }

        }
        // The callback posts the comment id, true, its argument as a string and the row's layout
        // position read when it fires.
        val updateHelper = LikeUpdateHelper(context, item.commentId, item.content, 21) {
            LiveEventBus.get("like_done", EventLikeBean::class.java).post(
                    EventLikeBean(
                            item.commentId,
                            true,
                            it.toString(),
                            helper.layoutPosition
                    )
            )
        }

        // A null totalLike passes a null count, and initEvent gets canLike before the update
        // helper is attached.
        LikeHelper(context, binding.llLike).apply {
            initView(
                    type = 3,
                    isLiked = item.isLiked,
                    likeCount = item.totalLike?.toInt(),
                    imgView = binding.ivLike,
                    numTextView = binding.tvLike,
                    showLikeText = false
            )
            initEvent(canLike)
            setUpdateHelper(updateHelper)
        }

    }
}
