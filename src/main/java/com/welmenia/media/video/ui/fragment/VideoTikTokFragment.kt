/*
 * Shows one video full screen in a vertical pager. The adapter gets a one-item list. When the
 * pager selects that page, a single lazily made player is put into the item's container,
 * configured and started. Comments open right after playback starts when mOpenComment is set.
 * Playback follows the fragment's pause and resume.
 */
package com.welmenia.media.video.ui.fragment

import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.SampleCoverVideo
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoFragmentTiktokBinding
import com.welmenia.media.video.model.VideoDetailModel
import com.welmenia.media.video.ui.adapter.TikTokAdapter
import com.welmenia.media.video.ui.adapter.commentClick

/**
 * 视频详情（全屏短视频样式）：这一条视频全屏播放，带点赞、评论、收藏、分享；打开时可直接显示评论
 */
class VideoTikTokFragment : BaseFragment(R.layout.video_fragment_tiktok) {
    private val binding: VideoFragmentTiktokBinding by viewBinding()
    private val mAdapter by lazy { TikTokAdapter() }
    /**
     * One player serves the whole fragment. It is built on first use with its title bar and
     * fullscreen button hidden and tiktok mode on.
     */
    private val mVideoPlayer by lazy {
        SampleCoverVideo(requireContext()).apply {
            GSYVideo.hideTitleBar(this)
            fullscreenButton.visibility = View.GONE
            isTiktok = true
        }
    }

    @JvmField
    var mVideoDetail: VideoDetailModel? = null

    @JvmField
    var mOpenComment = false

    override fun init() {
        val detail = mVideoDetail ?: return
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Returns without playing when the item's container cannot be found or is not a
                // RelativeLayout.
                val container = mAdapter.getViewByPosition(position, R.id.rl_container) as? RelativeLayout ?: return
                // The player is added only once, at index 0 so it sits beneath the item's other
                // views. A later selection reuses it where it already is.
                if (mVideoPlayer.parent == null) container.addView(mVideoPlayer, 0)
                // The cover follows displayMode: 1 uses the vertical image and any other value the
                // horizontal one.
                GSYVideo.initGSYVideoTikTokOption(requireContext(), detail.url,
                    if (detail.displayMode == 1) detail.verticalCoverImage else detail.horizontalCoverImage,
                    detail.title, detail.id, detail.displayMode, false, true).build(mVideoPlayer)
                mVideoPlayer.startPlayLogic()
                // Runs the comment click handler directly, with the container as its view, so the
                // dialog opens through the container's activity.
                if (mOpenComment) commentClick(detail)(container)
            }
        })
        // The callback is registered before the list is set.
        mAdapter.setList(listOf(detail))
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
