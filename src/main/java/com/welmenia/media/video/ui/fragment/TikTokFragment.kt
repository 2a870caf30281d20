/*
 * Shows a vertically paged short-video feed in which one shared player view is moved into
 * whichever page ViewPager2 selects, then reconfigured with that item's URL and cover and started.
 * Page data arrives through the view model's live data: the INIT state replaces the list, and
 * other states append to it. Reaching the last page while more data is allowed requests the next
 * page, keyed by the current item's id. Each selection rebinds that page's fullscreen, screenshot
 * and tap controls, and the player's state callbacks toggle the current page's play icon.
 */
package com.welmenia.media.video.ui.fragment

import android.graphics.Bitmap
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.share.screenshotToShare
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.video.R
import com.welmenia.media.video.TikTokState
import com.welmenia.media.video.databinding.VideoFragmentTiktokBinding
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.viewmodels.TikTokColumnViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

@PageTypeWhitelist
@ColumnWhitelist
class TikTokFragment : BaseLazyFragment(R.layout.video_fragment_tiktok), GSYStateUiListener {
    private val binding: VideoFragmentTiktokBinding by viewBinding()
    private val viewModel: TikTokColumnViewModel by viewModels()
    private val mAdapter by lazy { TikTokAdapter() }
    /**
     * A single player instance is reused for every page. It is built on first access, which
     * happens in init(), and its own fullscreen button is hidden because each page's iv_full view
     * starts fullscreen instead.
     */
    internal val mVideoPlayer: SampleCoverVideo by lazy {
        val mVideoPlayer = SampleCoverVideo(requireContext())
        GSYVideo.hideTitleBar(mVideoPlayer)
        with(mVideoPlayer.fullscreenButton) { visibility = View.GONE }
        mVideoPlayer.isTiktok = true
        mVideoPlayer.isScreenshotEnable = true
        mVideoPlayer
    }

    /**
     * Set from whether the latest response had any items, so an empty response stops further
     * load-more requests.
     */
    private var isUseLoadmore = false
    /**
     * Set when a load-more request is sent and cleared when any non-INIT response arrives, so
     * repeated selection of the last page cannot send a second request.
     */
    private var isLoading = false
    private var mOrientationUtils: OrientationUtils? = null
    /**
     * The last selected page; onStateChanged uses it to find which page's play icon to update.
     */
    private var currentPosition = 0
    override fun init() {
        // Orientation handling is disabled here, so rotation only follows the fullscreen click
        // through resolveByClick and the return to portrait in onQuitFullscreen.
        mOrientationUtils = OrientationUtils(requireActivity(), mVideoPlayer)
        mOrientationUtils!!.isEnable = false
        // This is the first access of mVideoPlayer, so the lazy player is created here, before
        // lazyInit attaches the adapter.
        mVideoPlayer.setVideoAllCallBack(mGSYCallBack)
        // 状态监听
        mVideoPlayer.setGSYStateUiListener(this)

    }

    override fun lazyInit() {
        // The request is sent before the observers are registered; its result is delivered through
        // getPageLiveData below.
        viewModel.getPageData(TikTokState.INIT)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(mOnPageChangeCallback)
        viewModel.getPageLiveData().observe(this) {
            when (it.state) {
                TikTokState.INIT -> {
                    isUseLoadmore = it.list.isNotEmpty()
                    mAdapter.setList(it.list)
                    binding.recyclerView.setCurrentItem(0)
                }
                else -> {
                    // An empty load-more page is not appended, and it turns off further requests.
                    isUseLoadmore = it.list.isNotEmpty()
                    isLoading = false
                    if (it.list.isNotEmpty()) mAdapter.addData(it.list)
                }
            }
        }
        viewModel.getLoadStateLiveData().observe(this) {
            binding.run {
                // Invisible rather than gone, so the loading view keeps its layout space while
                // hidden.
                loadingView.isInvisible = !it
            }
        }

        // 点赞后回显
        LiveEventBus.get("like_done", EventLikeBean::class.java).observe(this) { eventLikeBean ->
            val model = mAdapter.data.find { video -> video.id == eventLikeBean.contentId }
            // If no item has the event's contentId, model is null; the field updates and the
            // payload refresh below are then skipped.
            val itemPosition = mAdapter.getItemPosition(model)
            // The payload refresh redraws only the interaction part of that page, so the playing
            // video in the same item view is not rebound.
            model?.interactiveModel?.status?.isLike = eventLikeBean.isLike
            model?.interactiveModel?.statistics?.likeCount = eventLikeBean.likeCount.toInt()
            // 局部刷新
            model?.let { mAdapter.setPayloadData(itemPosition, it, "payload_interact") }
        }
    }

    private val mOnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val item = mAdapter.getItem(position)
            currentPosition = position
            // The player is moved into the page before its options are built and playback starts,
            // so the video renders inside the newly selected page.
            addVideoPlayerToItemView(position)
            fullScreen(position)
            snapshot(position)
            videoController(position)
            with(item) {
                GSYVideo.initGSYVideoTikTokOption(
                        context = requireContext(),
                        url = url,
                        thumbImage = if (displayMode == 1) verticalCoverImage else horizontalCoverImage,
                        title = title,
                        contentId = id,
                        displayMode = displayMode,
                        disableSeek = false,
                        openPreView = true,
                )
                        .build(mVideoPlayer)
                mVideoPlayer.startPlayLogic()
                DefaultApiRepository.getInstance().addReadCount(id, 2)
                // For example, with 10 items, selecting position 9 requests the next page using
                // item 9's id, as long as the last response was non-empty and no request is
                // pending.
                if (isUseLoadmore && !isLoading && mAdapter.itemCount - 1 == position) {
                    viewModel.getPageData(TikTokState.LOADMORE, id)
                    isLoading = true
                }
            }

        }
    }

    /**
     * If the page's view is not bound yet, getViewByPosition yields null and nothing is moved.
     */
    private fun addVideoPlayerToItemView(position: Int) = mAdapter.getViewByPosition(position, R.id.rl_container)?.let {
        (it as? RelativeLayout)?.run {
            // A view can have only one parent, so it is removed from the previous page first.
            // Index 0 places the player beneath the page's other children, such as its controls.
            mVideoPlayer.parent?.let { parent -> (parent as ViewGroup).removeView(mVideoPlayer) }
            addView(mVideoPlayer, 0)
        }
    }

    /**
     * The click handler is set again on each selection, so only pages that have been shown get a
     * fullscreen action.
     */
    private fun fullScreen(position: Int) =
            mAdapter.getViewByPosition(position, R.id.iv_full)?.throttleClick {
                mOrientationUtils?.resolveByClick()
                mVideoPlayer.startWindowFullscreen(this.context, true, true)
            }

    private fun snapshot(position: Int) =
            mAdapter.getViewByPosition(position, R.id.ll_screen)?.throttleClick {
                // A null capture is ignored; a copy of the bitmap is passed to the share screen.
                mVideoPlayer.taskShotPic { bitmap ->
                    if (bitmap == null) return@taskShotPic
                    val copy = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
                    screenshotToShare(requireContext(), copy)
                }
            }

    private fun videoController(position: Int) {
        val mPlayer = mAdapter.getViewByPosition(position, R.id.iv_play)
        val mLike = mAdapter.getViewByPosition(position, R.id.ll_like)
        val mController = mAdapter.getViewByPosition(position, R.id.video_controller)
        mController?.apply {
            // onSingleTapConfirmed fires only after the double-tap timeout passes, so a double tap
            // triggers the like button without also toggling playback.
            val onSingleTapConfirmedListener: GestureDetector.SimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    mLike?.performClick()
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    mVideoPlayer.run {
                        // Pausing shows the play icon and the bottom container; resuming hides
                        // both.
                        if (isPlaying) {
                            onVideoPause()
                            mPlayer?.isVisible = true
                            showBottomContainer(true)
                        } else {
                            onVideoResume()
                            mPlayer?.isVisible = false
                            showBottomContainer(false)
                        }
                    }
                    return super.onSingleTapConfirmed(e)
                }
            }
            val gestureDetectorCompat = GestureDetectorCompat(context, onSingleTapConfirmedListener)
            // The detector's return value decides whether the overlay consumes each touch event.
            setOnTouchListener { _, event -> gestureDetectorCompat.onTouchEvent(event) }
        }
    }

    private val mGSYCallBack: GSYSampleCallBack = object : GSYSampleCallBack() {
        override fun onPrepared(url: String, vararg objects: Any) {
            super.onPrepared(url, *objects)
            // The shared mute setting is reapplied each time a video becomes ready, so every newly
            // selected page follows it.
            GSYVideoManager.instance().setNeedMute(VideoMuteHolder.getInstance().isMute)
        }

        override fun onQuitFullscreen(url: String, vararg objects: Any) {
            super.onQuitFullscreen(url, *objects)
            mOrientationUtils?.backToProtVideo()
        }
    }

    /**
     * Uses the player's states: playing hides the play icon, paused and error show it again for
     * the current page.
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            // Other states leave the icon unchanged, and nothing happens if the current page's
            // view cannot be found.
            StandardGSYVideoPlayer.CURRENT_STATE_PLAYING -> mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.isGone = true
            StandardGSYVideoPlayer.CURRENT_STATE_PAUSE -> mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.isVisible = true
            StandardGSYVideoPlayer.CURRENT_STATE_ERROR -> mAdapter.getViewByPosition(currentPosition, R.id.iv_play)?.isVisible = true
        }
    }

    override fun onPause() {
        super.onPause()
        // GSYVideoManager is process-wide, so the playing video pauses together with the fragment.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases all players held by the shared manager when the fragment is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
