/*
 * Drives a paged comment list inside a RecyclerView. bindView sets up the layout, adapter,
 * long-press mask and click handling, and listens for like events; refresh and loadMore then fetch
 * pages through loadData, which fills the adapter and reports progress to an
 * OnBindCommentListener. pageNum and loadMoreFinished are shared by loadMore and the request
 * callbacks, and every request joins one CompositeDisposable that release disposes. bindView must
 * run before any load, because results go into the adapter it creates. The block, shield and
 * delete mask actions confirm with a dialog and remove the row once the repository call succeeds.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.style.R
import com.welmenia.media.style.api.Api
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.ItemLongClickMaskHelper
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.decoration.MainItemDecoration

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class CommentManager(val context: Context, val window: Window? = null) :
    ItemLongClickMaskHelper.ItemMaskClickListener {
    private var contentId: String? = null
    private var commentId: String? = null
    private val mCompositeDisposable = CompositeDisposable()
    private var listener: OnBindCommentListener? = null
    private var adapter: CommentAdapter? = null
    private var maskHelper: ItemLongClickMaskHelper? = null
    private var canComment = false
    /**
     * The last page requested, starting at 1; loadMore advances it and the error handler may roll
     * it back.
     */
    private var pageNum: Int = 1
    private var loadMoreFinished = false // 加载下一页数据是否加载结束
    private var contentType = 0

    fun bindView(
        recyclerView: RecyclerView,
        contentId: String,
        commentId: String?,
        canComment: Boolean,
        contentType: Int,
        commentStyle: Int = 1,
        publisherId: String? = null,
        canLike: Boolean = true
    ) {
        this.contentId = contentId
        this.commentId = commentId
        this.contentType = contentType
        // Commenting is enabled only when both the caller and the global configuration allow it,
        // and this combined value is what the adapter and the detail screen receive.
        this.canComment = canComment && Configuration.getInstance().globalCanComment()
        recyclerView.addItemDecoration(
            MainItemDecoration(
                SizeUtils.px2dp(0f).toFloat()
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = CommentAdapter(
            commentStyle, this.canComment, canLike, contentId, publisherId, contentType, window
        )
        recyclerView.adapter = adapter
        maskHelper = ItemLongClickMaskHelper(recyclerView.context).apply {
            setMaskItemListener(this@CommentManager)
        }

        // View type 2 never shows the mask, and other rows show it only when statusId is 2;
        // returning true consumes the long press.
        adapter?.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as CommentList?
            return@setOnItemLongClickListener if ((this.adapter
                    ?.getItemViewType(position) == 2)
            ) {
                false
            } else {
                val commentItem = this.adapter?.getItem(position) as? CommentList
                if (commentItem?.statusId == 2) {
                    maskHelper?.show(view as FrameLayout, item, position)
                    true
                } else {
                    false
                }
            }
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as CommentList?
            maskHelper?.dismiss()
            // Only view types 1 and 3 open the detail screen, and only for items whose statusId is
            // 2; the user's own comments with other statuses stay in the list but do not open it.
            when (this.adapter?.getItemViewType(position)) {
                1, 3 -> {
                    if (item != null) {
                        if (item.statusId == 2) {
                            startCommentDetail {
                                withString("jumpId", item.contentId)
                                withString("commentId", item.commentId)
                                withBoolean("canComment", this@CommentManager.canComment)
                                withBoolean("canLike", canLike)
                                withString("jumpTitle", item.content)
                                withInt("comment_content_type", contentType)
                                withInt("contentType", 21) // 评论类型
                            }
                        }
                    }
                }
            }
        }
        // Without an activity behind the context, this returns before the like observer is
        // registered, but the list setup above is already done.
        val act = context.getActivity() ?: return
        // An event is matched to a row by commentId against the event's contentId, but the row at
        // the event's position is refreshed even when no match is found.
        LiveEventBus.get("like_done", EventLikeBean::class.java)
            .observe(act) { it ->
                adapter?.data?.firstOrNull { item ->
                    item.commentId == it.contentId
                }?.let { item ->
                    item.isLiked = it.isLike
                    item.totalLike = it.likeCount
                }
                adapter?.notifyItemChanged(it.position)
            }
    }

    fun refresh() {
        // loadMoreFinished is not reset here; it is recomputed only when page 1 loads
        // successfully.
        pageNum = 1
        loadData(1)
    }

    fun loadMore() {
        // Once the server reports the last page, calls do nothing until a successful refresh
        // clears the flag.
        if (loadMoreFinished) {
            return
        }
        // The page counter is advanced before the request and rolled back on error, so a failed
        // page is requested again by the next loadMore.
        loadData(++pageNum)
    }

    fun release() {
        // Cancels requests still in flight; a disposed CompositeDisposable also disposes anything
        // added later, so loads started after release deliver nothing.
        mCompositeDisposable.dispose()
    }

    fun scrollChanged() {
        maskHelper?.dismiss()
    }

    private fun loadData(pageNum: Int) {
        // The query carries both the comment id and the content id, and pageNum becomes the
        // requested page.
        val params = PagedCreator.builder().current(pageNum)
            .model(QueryCommentParamModel(commentId, contentId, true)).build().adapt()
        val disposable = Api.service
            .getCommentList(params)
            .generateData()
            .subscribeBy(
                {
                    // The first lambda handles errors, the third handles data.
                    listener?.onError(it)
                    // A failed first page disables load more. For a later page, the counter is
                    // rolled back only if it has not moved since the request. For example, a
                    // refresh during the request sets it to 1, and that value is kept.
                    if (pageNum == 1) {
                        listener?.onLoadMoreEnable(false)
                    } else if (this@CommentManager.pageNum == pageNum) {
                        this@CommentManager.pageNum = pageNum - 1
                    }
                    listener?.onFinishRefresh()
                }, {
                }, {
                    // For example, pages 5 and current 5 ends paging, and so do pages 0 and
                    // current 1.
                    loadMoreFinished = it.pages <= it.current
                    // 加载下一页置为可用
                    listener?.onLoadMoreEnable(!loadMoreFinished)
                    val models = it.records

                    // An empty later page leaves the adapter unchanged, and only an empty first
                    // page reports onEmpty.
                    if (models.isNullOrEmpty().not()) {
                        // 只保留审核通过的评论和当前用户自己的评论
                        val list = models?.filter { item ->
                                    item.statusId == 2 || item.userId == UserSaved.userId }
                        listener?.onContentView()

                        // The page number returned by the server, not the requested one, decides
                        // between replacing and appending.
                        if (it.current == 1) {
                            adapter?.setList(list)
                        } else {
                            adapter?.addData(list ?: emptyList())
                        }
                    } else if (it.current == 1) {
                        listener?.onEmpty()
                    }

                    // onFinishRefresh is called on both the success path and the error path.
                    listener?.onFinishRefresh()
                }
            )
        mCompositeDisposable.add(disposable)
    }

    /** 评论输入框：发表成功后执行 done */
    fun showCommentDialog(contentId: String, done: () -> Unit) =
        BottomInputDialog.commentStyleLight(context, contentId, "", contentType, done)

    fun setOnBindCommentListener(listener: OnBindCommentListener) {
        this.listener = listener
    }

    /**
     * Nothing happens if the item or its userId is null; the removed row is the position captured
     * at the long press.
     */
    override fun onBlack(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            context, R.string.txt_block_user.toText(),
            positiveAction = {
                item?.userId?.let { userId ->
                    DefaultApiRepository.getInstance().black(context, userId) {
                        adapter?.removeAt(position)
                    }
                }
            }
        )
    }

    override fun onShield(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            context, R.string.txt_shield_user.toText(),
            positiveAction = {
                item?.userId?.let { userId ->
                    DefaultApiRepository.getInstance().shield(context, userId) {
                        adapter?.removeAt(position)
                    }
                }
            }
        )
    }

    /**
     * Unlike block and shield, the ids are passed on even when the item is null.
     */
    override fun onDelete(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            context, R.string.txt_delete_conment.toText(),
            positiveAction = {
                DefaultApiRepository.getInstance()
                    .deleteComment(
                        context,
                        item?.commentId,
                        item?.topId
                    ) {
                        adapter?.removeAt(position)
                    }
            })
    }

    /**
     * loadData calls these in order: onLoadMoreEnable first, then onContentView or onEmpty, and
     * onFinishRefresh last; onError comes before onFinishRefresh on failure.
     */
    interface OnBindCommentListener {
        fun onLoadMoreEnable(enable: Boolean)
        fun onFinishRefresh()
        fun onContentView()
        fun onEmpty()
        fun onError(e: Throwable)
    }
    /**
     * No-op defaults, so callers override only the callbacks they need.
     */
    open class OnSimpleBindCommentListener:OnBindCommentListener {
        override fun onLoadMoreEnable(enable: Boolean) {
        }

        override fun onFinishRefresh() {
        }

        override fun onContentView() {
        }

        override fun onEmpty() {
        }

        override fun onError(e: Throwable) {
        }
    }
}
