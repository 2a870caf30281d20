/*
 * Loads a video detail for mJumpId through VideoDetailViewModel and shows it in one of two
 * fragments, chosen by the result's videoStyle. The state layout starts in loading, its refresh
 * callback requests the detail, and the empty, error and result LiveData switch it to empty, error
 * or content. The chosen fragment receives the detail as a parcelable and replaces whatever is in
 * R.id.container. GSYVideoManager resumes with the activity and releases all videos on destroy.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.provider.video.startVideoDetailComments
import com.welmenia.media.provider.video.startVideoDetailTiktok
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoDetailBinding
import com.welmenia.media.video.viewmodels.VideoDetailViewModel
import com.shuyu.gsyvideoplayer.GSYVideoManager

@DetailsWhitelist
@PageWhitelist
class VideoDetailActivity : BaseActivity(R.layout.video_activity_video_detail) {
    private val binding by viewBinding<VideoActivityVideoDetailBinding>()
    private val viewModel by viewModels<VideoDetailViewModel>()

    /**
     * Read each time the refresh callback runs; a null value is passed to getVideoDetail
     * unchanged.
     */
    @JvmField
    var mJumpId: String? = null

    @JvmField
    var mVideoStyle: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered before showLoading on the returned layout, so a refresh
        // started from the layout always has a handler.
        binding.stateLayout.onRefresh {
            viewModel.getVideoDetail(mJumpId)
        }.showLoading()
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Each emission builds and installs a fragment again, so a later successful retry swaps in
        // a new one.
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            // Style 0 is the full-screen short video layout
            val container = when (it.videoStyle) {
                0 -> {
                    // Style 0 only makes the title bar transparent, without the status bar spacer
                    // or the back listener below.
                    showTitleBarTransparentCompat(binding.titleBar)
                    startVideoDetailTiktok {
                        withParcelable("key_video_detail", it)
                        withBoolean("key_video_detail_open_comment", false)
                    }
                }
                else -> {
                    // Any other style, for example 1, gets a status bar spacer, a system-padded
                    // title bar and a back button that finishes the activity.
                    showStatusBarCompat(binding.statusBar)
                    binding.titleBar.setSystemPadding()
                    binding.titleBar.setOnBackListener { finish() }
                    startVideoDetailComments {
                        // Both fragments get the same two arguments.
                        withParcelable("key_video_detail", it)
                        withBoolean("key_video_detail_open_comment", false)
                    }
                }
            }
            // replace removes any fragment already in the container rather than stacking on it.
            FragmentUtils.replace(supportFragmentManager, container, R.id.container)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video GSYVideoManager holds, including those started by the fragment.
        GSYVideoManager.releaseAllVideos()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
