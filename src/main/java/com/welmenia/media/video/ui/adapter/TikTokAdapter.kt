/*
 * Binds each video item of a scrolling list to its row layout, filling in the title and author and
 * wiring the like, comment, share, collect, full-screen and disclaimer controls. Each convert call
 * rebinds the recycled row view, builds fresh like helpers from the item's id and counts, and
 * attaches throttled click handlers made for that item. The adapter-wide isCollect field is
 * overwritten on every bind, so it holds the collect state of the most recently bound item.
 */
package com.welmenia.media.video.ui.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.thirdShareVideoForId
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoItemTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel

class TikTokAdapter : BaseQuickAdapter<VideoDetailModel, BaseViewHolder>(R.layout.video_item_tiktok) {

    /**
     * Shared by all rows and set in every convert call, so it matches only the last bound item,
     * not any particular row.
     */
    var isCollect = false

    override fun convert(holder: BaseViewHolder, item: VideoDetailModel) {
        // Binds to the holder's existing view instead of inflating, so every view state must be
        // set explicitly to avoid leftovers from a recycled row.
        val binding = VideoItemTiktokBinding.bind(holder.itemView)
        binding.apply {
            tvTitle.text = item.title
            tvName.text = item.author
            // 点赞
            val likeUpdate = LikeUpdateHelper(context, item.id,
                item.title, 2) {
                // Stringifies the lambda's argument into the event and posts it on the like_done
                // channel with the flag set to true.
                val eventBusLikeBean = EventLikeBean(item.id, true, it.toString())
                LiveEventBus.get("like_done", EventLikeBean::class.java)
                    .post(eventBusLikeBean)
            }
            val helper = LikeHelper(context, binding.llLike)
            // A null like status or like count is passed through unchanged.
            helper.initView(7,
                item.interactiveModel?.status?.isLike,
                item.interactiveModel?.statistics?.likeCount,
                binding.ivLike,
                binding.tvLikeNum, true)
            // Whether tapping like responds is taken from item.isCanLike.
            helper.initEvent(item.isCanLike)

            helper.setUpdateHelper(likeUpdate)
            // 评论
            val comment=item.interactiveModel?.statistics?.commentCount
            // If the formatted count comes back empty, the generic comment label is shown in place
            // of a number.
            comment.toString().formatNumberHandle().let {
                binding.tvCommentNum.text = if (TextUtils.isEmpty(it)) toText(R.string.video_comment) else it
            }
            binding.llComment.throttleClick(commentClick(item))

            //分享
            binding.llShare.throttleClick { view ->
                view.context.getActivity()?.apply {
                    thirdShareVideoForId(
                        this,
                        item.id,
                        com.welmenia.media.style.share.ShareModel(
                            item.shareUrl,
                            item.shareTitle,
                            item.shareImageUrl,
                            item.shareDescription
                        ),
                        2, shareCallback
                    )
                }
            }

            //收藏
            isCollect = item.interactiveModel?.status?.isCollect ?: false
            binding.apply {
                // A missing status falls back to not collected, which selects the plain label and
                // the white icon.
                tvCollect.text =  toText(if (isCollect) R.string.video_have_collection else R.string.video_collection)
                ivCollect.setImageResource(if (isCollect) R.mipmap.icon_video_cllection_orange_32_sel else R.mipmap.icon_video_cllection_white_32)
            }
            // Gets the adapter and this row's binding along with the item.
            binding.llCollect.throttleClick(collectClick(item,this@TikTokAdapter,binding))

            //全屏支持
            binding.llFull.visibility = if (item.displayMode == 2) View.VISIBLE else View.GONE


            //免责声明
            binding.tvResponsibility.visibility = View.GONE
            // Because the disclaimer view is reset to GONE just before this check, a recycled row
            // never keeps a disclaimer from an earlier item.
            Configuration.getInstance().disclaimer?.let {
                // The disclaimer only shows when a disclaimer is configured and the item is a
                // media-group item. Otherwise the view stays hidden.
                if (item.isMediaGroup){
                    binding.tvResponsibility.visibility = View.VISIBLE
                    binding.tvResponsibility.throttleClick(disclaimerClick(it))
                }
            }
        }
    }
}
