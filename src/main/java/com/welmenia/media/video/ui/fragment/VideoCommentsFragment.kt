/*
 * Plays one video above its comment list. init runs once route arguments have filled mVideoDetail
 * and mOpenComment, and sets up the player, the optional disclaimer, the comments and the bottom
 * tool bar. CommentManager loads comments into binding.comment and reports back through a listener
 * that drives the refresh layout and the state view. Pull to refresh, load more, the bottom bar
 * and a comment_success event all reach the manager's refresh or loadMore. The shared player
 * pauses with the fragment, and the manager is released with the view.
 */
package com.welmenia.media.video.ui.fragment

import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ResponsibilityDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentVideoDetailCommentsBinding
import com.welmenia.media.video.model.VideoDetailModel

/**
 * 视频详情（播放器在评论之上）：播放视频，下面是标题、免责声明与评论，底部写评论、点赞、收藏、分享；
 * 不能评论的视频输入框显示评论已关闭
 */
class VideoCommentsFragment : BaseFragment(R.layout.video_fragment_video_detail_comments) {
    private val binding: VideoFragmentVideoDetailCommentsBinding by viewBinding()
    /**
     * Set in initComments. The bottom bar and the comment input call it null-safely, so they do
     * nothing before it exists.
     */
    private var mCommentManager: CommentManager? = null
    /**
     * Created with isEnable false, so only the fullscreen button, through resolveByClick, changes
     * orientation.
     */
    private var mOrientationUtils: OrientationUtils? = null

    /**
     * Filled by the route injector. When it is null, init returns at once and nothing is set up.
     */
    @JvmField
    var mVideoDetail: VideoDetailModel? = null

    /**
     * When true and the video allows comments, init opens the comment input right away.
     */
    @JvmField
    var mOpenComment = false

    override fun init() {
        // Every later step needs the detail, so a missing one stops the whole setup.
        val detail = mVideoDetail ?: return
        val share = ShareModel(detail.shareUrl, detail.shareTitle, detail.shareImageUrl, detail.shareDescription)
        binding.titleView.text = detail.title
        binding.videoPlayer.apply {
            // Content type 2 marks a video, the same value the item click handlers send.
            contentType = 2
            contentId = detail.id
            activity = requireActivity()
            shareModel = share
            // The cover follows displayMode: 1 uses the vertical image and any other value the
            // horizontal one, with a 16:9 placeholder.
            loadCoverImage(if (detail.displayMode == 1) detail.verticalCoverImage else detail.horizontalCoverImage, R.mipmap.pic_placeholder_16_9)
            GSYVideo.initGSYVideoOption(requireContext(), detail.url, null, detail.title, detail.id).build(this)
            mOrientationUtils = OrientationUtils(requireActivity(), this).apply { isEnable = false }
            // The fullscreen button toggles orientation through the OrientationUtils created just
            // above.
            GSYVideo.fullscreen(this) { mOrientationUtils?.resolveByClick() }
            startPlayLogic()
        }
        // The disclaimer line is shown only when the app has a disclaimer and the video is from a
        // media group; otherwise it keeps the visibility the layout gives it.
        Configuration.getInstance().disclaimer?.let { disclaimer ->
            if (detail.isMediaGroup) {
                binding.tvResponsibility.isVisible = true
                binding.tvResponsibility.throttleClick { ResponsibilityDialog.show(requireContext(), disclaimer) }
            }
        }
        initComments(detail)
        val helper = BottomToolViewHelper(requireActivity())
        helper.setContent(detail.id, detail.title, 2, detail.isComment, detail.isCanLike, share)
        // A missing interactiveModel falls back to a default InteractiveModel, which is
        // destructured into its statistics and status for the bar below.
        val (statistics, status) = detail.interactiveModel ?: InteractiveModel()
        binding.bottomView.bottomToolViewHelper = helper
        binding.bottomView.setViewStatus(status.isLike, statistics.likeCount, detail.isCanLike,
            statistics.commentCount, detail.isComment, status.isCollect)
        // After a comment is posted from the bottom bar, the comment list reloads.
        binding.bottomView.initClickEvent({ mCommentManager?.refresh() })
        if (mOpenComment && detail.isComment) helper.showCommentInput(ThemeStyle.LIGHT) { mCommentManager?.refresh() }
    }

    private fun initComments(detail: VideoDetailModel) {
        val manager = CommentManager(requireContext())
        mCommentManager = manager
        manager.bindView(binding.comment, detail.id, null, detail.isComment, 2, canLike = detail.isCanLike)
        manager.setOnBindCommentListener(object : CommentManager.OnSimpleBindCommentListener() {
            // A failed comment load switches the discussion area to its error view.
            override fun onError(e: Throwable) = binding.stateLayoutDiscuss.showError()

            // Both indicators are stopped, so whichever one was running ends.
            override fun onFinishRefresh() {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onContentView() = binding.stateLayoutDiscuss.showContent()

            override fun onEmpty() = binding.stateLayoutDiscuss.showEmpty()

            // Load more stays off until the manager reports that another page exists.
            override fun onLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        binding.refreshLayout.setOnRefreshListener { manager.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { manager.loadMore() }
        // Observed with the view's lifecycle owner, so the observer ends with the view. Only a
        // true event reloads the list.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it) manager.refresh()
        }
        // First load of the comments, after all the listeners above are in place.
        manager.refresh()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player manager, so playback stops when the fragment is paused.
        GSYVideoManager.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the manager made in initComments when the view goes away.
        mCommentManager?.release()
    }
}
