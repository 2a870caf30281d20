/*
 * Shows a bottom comment list for one piece of content, handing loading, paging and binding to
 * CommentManager and mapping its callbacks onto a state layout and a pull-to-refresh layout. The
 * manager is created in onCreateView and bound to the list in onViewCreated, so callbacks need the
 * view to exist. A refresh comes from the state layout's retry, a pull-down, the input dialog's
 * post callback or a true "comment_success" event. Pulling up loads more pages, and list scroll
 * changes go to the manager.
 */
package com.welmenia.media.style.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseDialogFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.VideoDialogCommentLayoutBinding
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.widget.recycleview.VerticalScrollRecyclerView

/**
 * Constructor values are kept only as properties, not in fragment arguments, so a recreated copy
 * cannot recover them.
 */
class BottomCommentListDialog(
    val contentId: String?,
    val contentTitle: String,
    val canComment: Boolean,
    val canLike: Boolean,
    val contentType: Int
) :
    BaseDialogFragment(), VerticalScrollRecyclerView.ScrollListener, CommentManager.OnBindCommentListener {

    private lateinit var mCommentManager: CommentManager
    private lateinit var binding: VideoDialogCommentLayoutBinding
    /**
     * True only when both the caller and the global configuration allow commenting; it gates both
     * the input row and the manager binding.
     */
    private var mCanComment = false

    /**
     * Used by the system when it recreates the dialog; that copy has no arguments and is closed
     * in onCreate.
     */
    constructor() : this(null, "", false, false, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        /**
         * 评论弹窗
         * @param fragmentManager FragmentManager
         * @param contentId String 内容id
         * @param contentTitle String 内容标题
         * @param canComment Boolean 能否评论
         * @param canLike Boolean 是否显示点赞数据
         * @param contentType Int 内容类型
         */
        fun showComment(
            fragmentManager: FragmentManager?,
            contentId: String?,
            contentTitle: String,
            canComment: Boolean,
            canLike: Boolean,
            contentType: Int
        ) {
            BottomCommentListDialog(contentId, contentTitle, canComment, canLike, contentType)
                .show(fragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoDialogCommentLayoutBinding.bind(
            inflater.inflate(
                R.layout.video_dialog_comment_layout,
                container,
                false
            )
        )
        // Built here rather than in onViewCreated so that it exists before bindView and the
        // listener setup run.
        mCommentManager = CommentManager(requireActivity(), dialog?.window)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, canComment true with the global switch off gives false, so tapping the
        // input only shows a toast.
        mCanComment = canComment && Configuration.instance.globalCanComment()

        binding.close.throttleClick { dismissAllowingStateLoss() }
        binding.tvInputComment.isCommentTextColor(mCanComment)
        binding.inputRoot.throttleClick {
            if (mCanComment) {
                BottomInputDialog.commentStyleLight(
                    requireContext(),
                    contentId,
                    contentTitle,
                    contentType
                ) { mCommentManager.refresh() }
            } else toast(R.string.txt_canot_comment)
        }
        binding.comment.setScrollListener(this)
        // A null contentId is passed on as an empty string.
        mCommentManager.bindView(
            binding.comment,
            contentId ?: "",
            null,
            mCanComment,
            contentType,
            1,
            canLike = canLike
        )
        mCommentManager.setOnBindCommentListener(this)
        // Loading shows at once; a later onError, onEmpty or onContentView callback replaces it.
        binding.stateLayoutDiscuss.onRefresh { mCommentManager.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { mCommentManager.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed;
        // false values cause no refresh.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                if (it) {
                    mCommentManager.refresh()
                }
            }
    }

    override fun scrollChanged() {
        mCommentManager.scrollChanged()
    }

    override fun onError(e: Throwable) {
        binding.stateLayoutDiscuss.showError()
    }

    /**
     * Both are finished because this single callback does not say whether a refresh or a load-more
     * was running.
     */
    override fun onFinishRefresh() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    override fun onEmpty() {
        binding.stateLayoutDiscuss.showEmpty()
    }

    override fun onContentView() {
        binding.stateLayoutDiscuss.showContent()
    }

    /**
     * The manager decides whether further pages exist; disabling load-more stops pull-up requests.
     */
    override fun onLoadMoreEnable(enable: Boolean) {
        binding.refreshLayout.setEnableLoadMore(enable)
    }

}
