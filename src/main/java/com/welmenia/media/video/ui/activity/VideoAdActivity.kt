/*
 * Plays the ad video from mAdUrl in a GSY player embedded in the page, starting muted and
 * restarting when it finishes, with one control that toggles sound and another that passes the
 * jump fields to startDetails. onCreate wires both clicks and builds the player only when the URL
 * is non-empty. initVideoPlayer creates OrientationUtils, applies the options, registers callbacks
 * and then starts playback. Mute state lives on the player, and setVideoMute keeps the icon in
 * step with it. The lifecycle methods forward resume and pause to GSYVideoManager and release all
 * videos on destroy.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import android.view.View
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.video.R
import com.welmenia.media.video.databinding.VideoActivityVideoAdBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

@PageWhitelist
class VideoAdActivity : BaseActivity(R.layout.video_activity_video_ad) {
    private val binding by viewBinding<VideoActivityVideoAdBinding>()
    /**
     * Created only in initVideoPlayer, so it stays null when there is no URL; the callbacks use
     * safe calls for that reason.
     */
    private var mOrientation: OrientationUtils? = null

    /**
     * mAdUrl is read once, in onCreate, so it must be set by then; the jump fields are read only
     * when the detail control is clicked.
     */
    @JvmField
    var mAdUrl: String? = null

    @JvmField
    var mJumpType: String? = null

    @JvmField
    var mJumpId: String? = null

    @JvmField
    var mJumpContentType: String? = null

    @JvmField
    var mJumpTitle: String? = null

    @JvmField
    var mJumpUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStatusBarCompat(binding.statusBar)
        binding.titleBar.setOnBackListener { onBackPressed() }
        binding.tvDetail.throttleClick {
            // Fields are passed as they are at click time and may be null.
            startDetails(mJumpType, mJumpContentType, mJumpId, mJumpUrl, mJumpTitle)
        }
        binding.llFull.throttleClick {
            toggleVideoMute()
        }
        // A null or empty URL leaves the player unbuilt and mOrientation null, but the mute
        // control still flips the player's flag and icon.
        if (!mAdUrl.isNullOrEmpty()) {
            initVideoPlayer(mAdUrl!!)
        }
    }

    private fun initVideoPlayer(url: String) {
        mOrientation = OrientationUtils(this, binding.videoPlayer)
        // With this disabled, orientation changes only through the fullscreen click and the
        // quit-fullscreen callback.
        mOrientation!!.isEnable = false
        val gsyVideoOption = GSYVideo.initGSYVideoOption(this, url)
        binding.videoPlayer.apply {
            titleTextView.visibility = View.GONE
            backButton.visibility = View.GONE
            setCleanMode(true)
        }
        // Options are applied before callbacks are set and before startPlayLogic, so the player is
        // configured when playback begins.
        gsyVideoOption.build(binding.videoPlayer)
        binding.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String, vararg objects: Any) {
                super.onPrepared(url, *objects)
                // The starting state is muted, and setVideoMute keeps the icon matching it.
                setVideoMute(true)
            }

            override fun onEnterFullscreen(url: String, vararg objects: Any) {
                super.onEnterFullscreen(url, *objects)
            }

            override fun onQuitFullscreen(url: String, vararg objects: Any) {
                super.onQuitFullscreen(url, *objects)
                mOrientation?.backToProtVideo()
            }

            override fun onAutoComplete(url: String, vararg objects: Any) {
                super.onAutoComplete(url, *objects)
                // Restarting on completion makes the ad loop until the page closes.
                binding.videoPlayer.startPlayLogic()
            }
        })
        GSYVideo.fullscreen(binding.videoPlayer) {
            // Sends the fullscreen click to OrientationUtils.
            mOrientation?.resolveByClick()
        }
        binding.videoPlayer.startPlayLogic()
    }

    /**
     * The only place mute changes, so the flag and icon agree: true shows the mute icon, false the
     * sound icon.
     */
    private fun setVideoMute(isMute: Boolean) {
        binding.videoPlayer.isMute = isMute
        binding.ivFull.setImageResource(if (isMute) R.mipmap.icon_video_mute_white_24 else R.mipmap.icon_video_sound_white_24)
    }

    private fun toggleVideoMute() {
        // Reads the player's current flag, so no separate field is kept; after prepare it is
        // muted, and one tap turns sound on.
        setVideoMute(!binding.videoPlayer.isMute)
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by GSYVideoManager, not only this player.
        GSYVideoManager.releaseAllVideos()
    }
}
