/*
 * Shows one comment with its paged replies, driven by CommentViewModel. onCreate copies the id
 * fields into the view model, wires pull-to-refresh and load-more, and observes the view model's
 * LiveData: each result rebinds the header through initViews and replaces the reply list, while
 * later pages are appended. Like changes travel over the "like_done" event bus, so a like on the
 * header can update a matching row in the list. Long-pressing a row with statusId 2 opens a mask
 * whose block, shield and delete actions each ask for confirmation, call the repository and remove
 * the row on success.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommentDetailBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.viewmodels.CommentViewModel
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.ItemLongClickMaskHelper
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

@DetailsWhitelist
@PageWhitelist
class CommentDetailActivity : BaseActivity(R.layout.activity_comment_detail),
    ItemLongClickMaskHelper.ItemMaskClickListener {

    private val binding: ActivityCommentDetailBinding by viewBinding()
    private val viewModel: CommentViewModel by viewModels()

    private var mMaskHelper: ItemLongClickMaskHelper? = null
    private var mCommentAdapter: CommentAdapter? = null

    /**
     * Read when the adapter is built in onCreate and again on every initViews and reply, so it
     * must hold its value before onCreate runs; it picks the input text colour and whether the
     * reply dialog opens.
     */
    @JvmField
    var canComment: Boolean = false
    @JvmField
    var canLike: Boolean = true
    @JvmField
    var contentType: Int = 1

    /**
     * Passed to the view model as contentId and to the adapter, both inside onCreate, so a later
     * change does not reach either of them.
     */
    @JvmField
    var jumpContentId: String? = null
    @JvmField
    var commentId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.str_comment_detail)

        // Both ids are set before any refresh or load-more listener is registered, so every
        // request the view model makes sees them.
        viewModel.commentId = commentId
        viewModel.contentId = jumpContentId
        val context = this
        mMaskHelper = ItemLongClickMaskHelper(context).apply {
            setMaskItemListener(this@CommentDetailActivity)
        }
        binding.stateLayout.apply {
            onRefresh {
                viewModel.refresh()
            }
            showLoading()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.run {
            errorLiveData.observe(context) {
                binding.stateLayout.showError()
            }
            emptyLiveData.observe(context) {
                binding.stateLayout.showEmpty()
            }
            finishRefreshLoadMoreLiveData.observe(context) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
            isPagedLiveData.observe(context) {
                binding.refreshLayout.setEnableLoadMore(it)
            }
            // Each result, including each refresh, rebinds the whole header and replaces the list.
            // When records is null or empty, only the reply area shows its empty state while the
            // header stays visible.
            resultLiveData.observe(context) {
                binding.stateLayout.showContent()
                initViews(it)
                it.replyInfoCommentPage
                    ?.records
                    ?.takeIf(List<*>::isNotEmpty)
                    ?.also {
                        binding.stateLayoutDiscuss.showContent()
                        mCommentAdapter?.setList(it)
                    }
                    ?: run {
                        binding.stateLayoutDiscuss.showEmpty()
                    }
            }
            // Appends the next page; a null page adds an empty list, so nothing changes.
            loadMoreLiveData.observe(context) {
                mCommentAdapter?.addData(it.replyInfoCommentPage?.records ?: emptyList())
            }
        }

        // Built after the observers are registered, but LiveData only delivers once the activity
        // is started, so the adapter already exists when the first result arrives.
        mCommentAdapter = CommentAdapter(
            4,
            canComment,
            canLike,
            jumpContentId,
            null,
            contentType
        )
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        binding.recycleView.adapter = mCommentAdapter
        mCommentAdapter?.setOnItemLongClickListener { _, view, position ->
            val data = mCommentAdapter?.getItemOrNull(position)
            // Rows of view type 2 never open the mask, and returning false leaves the long press
            // unconsumed.
            if (mCommentAdapter?.getItemViewType(position) == 2) {
                false
            } else {
                // Only rows whose statusId is 2 show the mask and consume the long press; any
                // other status falls through to false.
                val isFake = mCommentAdapter?.getItem(position)?.let { commentList ->
                    mCommentAdapter != null && commentList.statusId == 2
                } ?: false
                if (isFake) {
                    mMaskHelper?.show(view as FrameLayout, data, position)
                    return@setOnItemLongClickListener true
                }
                false
            }
        }
        // A plain tap on any row closes an open mask.
        mCommentAdapter?.setOnItemClickListener { _, _, position ->
            val data = mCommentAdapter?.getItemOrNull(position)
            mMaskHelper?.dismiss()
        }
        // Marks the row whose commentId equals the event's contentId, then refreshes
        // bean.position. If no row matches, the data is unchanged but that position is still
        // redrawn.
        LiveEventBus.get("like_done", EventLikeBean::class.java).observe(this@CommentDetailActivity) { bean ->
            mCommentAdapter?.let {
                it.data.find { item ->
                    item.commentId == bean.contentId
                }?.apply {
                    isLiked = bean.isLike
                    totalLike = bean.likeCount
                }
            }
            mCommentAdapter?.notifyItemChanged(bean.position)
        }
        // A successful comment posted elsewhere reloads the whole page; a false value is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this@CommentDetailActivity) { success ->
            if (success) viewModel.refresh()
        }
    }

    /**
     * If the item or its userId is null, confirming does nothing. On success the row is removed at
     * the position captured when the mask opened.
     */
    override fun onBlack(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            this,
            R.string.txt_block_user.toText(),
            positiveAction = {
                item?.userId?.let { targetUserId ->
                    DefaultApiRepository.getInstance().black(this@CommentDetailActivity, targetUserId) {
                        ToastUtils.showShort(R.string.txt_black_success)
                        mCommentAdapter?.removeAt(position)
                    }
                }
            }
        )
    }

    /**
     * Same flow as onBlack but calls the shield endpoint; only the request and toast text differ.
     */
    override fun onShield(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            this,
            R.string.txt_shield_user.toText(),
            positiveAction = {
                item?.userId?.let { targetUserId ->
                    DefaultApiRepository.getInstance().shield(this@CommentDetailActivity, targetUserId) {
                        ToastUtils.showShort(R.string.txt_block_success)
                        mCommentAdapter?.removeAt(position)
                    }
                }
            }
        )
    }

    /**
     * Sends the comment's commentId and topId even when the item is null, so the repository
     * receives nulls in that case.
     */
    override fun onDelete(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            this,
            R.string.txt_delete_conment.toText(),
            positiveAction = {
                DefaultApiRepository.getInstance().deleteComment(
                    this,
                    item?.commentId,
                    item?.topId
                ) {
                    ToastUtils.showShort(R.string.txt_delete_success)
                    mCommentAdapter?.removeAt(position)
                }
            }
        )
    }

    /**
     * Runs on every result. Each call attaches new reply click handlers and a new LikeHelper to
     * the same views, replacing the previous ones.
     */
    private fun initViews(data: CommentList) {
        binding.input.throttleClick { reply(data) }
        binding.tvCommentReply.throttleClick { reply(data) }
        binding.commentName.text = data.userName
        val color = (if (canComment) R.color.app_main_text_color_90 else R.color.app_main_text_color_20).toColorInt()
        binding.input.setTextColor(color)
        binding.tvCommentReply.setTextColor(color)
        imageLoaderOf().loadImage(
            binding.ivHead,
            data.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        binding.tvContent.apply {
            // Hidden only when the content is empty; for example, "" gives GONE and "hi" gives
            // VISIBLE.
            visibility = data.content.length.takeIf { it > 0 }?.let { View.VISIBLE } ?: View.GONE
            text = data.content
        }
        // If the formatted time is blank, only the location is shown, e.g. "IP Beijing"; otherwise
        // both appear, e.g. "3 min ago · IPBeijing", with no space after IP.
        binding.tvCommentTime.text =
            if (data.createTime.formatTime().isNullOrBlank()) "IP ${data.attr}" else {
                "${data.createTime.formatTime()} · IP${data.attr}"
            }
        binding.commentTvTop.visibility = if (data.isTop) View.VISIBLE else View.GONE

        // When a like completes, this posts a "like_done" event with the comment's id, true and
        // the new count as text. The observer in onCreate then updates any list row that has the
        // same commentId.
        val likeUpdateHelper = LikeUpdateHelper(
            this,
            data.commentId,
            data.content,
            21
        ) { newCount ->
            LiveEventBus.get(
                "like_done",
                EventLikeBean::class.java
            )
                .post(
                    EventLikeBean(
                        data.commentId,
                        true,
                        newCount.toString()
                    )
                )
        }

        // Binds the header's like icon and count from the current data; canLike decides whether
        // taps are handled.
        LikeHelper(this, binding.llLike2).apply {
            initView(3, data.isLiked, data.totalLike?.toInt(), binding.ivLike2, binding.tvLikeNum2, false)
            initEvent(canLike)
            setUpdateHelper(likeUpdateHelper)
        }
    }

    private fun reply(item: CommentList) {
        // Replies attach to the thread's top comment when there is one. For example, topId "12"
        // gives rootId "12", while topId "0" or "" with commentId "57" gives "57".
        val rootId = if (item.topId.isNotEmpty() && item.topId != "0") item.topId else item.commentId
        // Without comment permission, the dialog never opens and a long toast explains why.
        if (canComment) {
            BottomInputDialog.reply(
                this,
                item.contentId,
                item.content,
                contentType,
                rootId,
                item.commentId,
                item.userId
            ) {
                ToastUtils.showShort(R.string.txt_success_reply.toText())
                // After a successful reply, points are credited for the content and the page
                // reloads so the new reply appears.
                IntegralManager.addIntegralComment(
                    this,
                    item.contentId
                )
                viewModel.refresh()
            }
        } else {
            ToastUtils.showLong(R.string.txt_canot_comment.toText())
        }
    }
}
