/*
 * Shows the detail screen of one live broadcast, keyed by mJumpId. It holds a state layout, a
 * three-tab pager, a video player for the stream and a bottom bar for collect, share and comment.
 * The view model's detail LiveData drives setup: each emission builds the pager and tabs, binds
 * the views and starts the player when a stream exists. Player controls hide themselves through
 * mRunnable, which showTopAndBottom schedules and the hide listener cancels. The lifecycle pauses
 * and releases the player and posts open_socket and close_socket events carrying the same id.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityLiveBinding
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.news.viewmodels.LiveDetailViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.isCommentTextColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.thirdShareForId
import com.welmenia.media.style.ui.popup.LivePopup
import com.welmenia.media.style.utils.CountdownTask
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.VideoMuteHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

@PageWhitelist
@DetailsWhitelist
class LivingDetailActivity : BaseActivity(R.layout.news_activity_live) {

    val binding: NewsActivityLiveBinding by viewBinding()

    val viewModel: LiveDetailViewModel by viewModels()

    /**
     * Tab labels, in the order the pager's pages are indexed: index 0 is the room, 1 the chat room
     * and 2 more lives.
     */
    val titles = arrayOf(
        toText(R.string.news_str_living_detail_room),
        toText(R.string.news_str_living_detail_chat_room),
        toText(R.string.news_str_living_detail_more_live))

    /**
     * Used as the key for the detail request, comment points and both socket events.
     */
    @JvmField
    var mJumpId: String? = null

    private var mCountdownTask: CountdownTask? = null

    /**
     * Created in initVideoPlay with automatic rotation turned off, so orientation only changes
     * through the fullscreen button or when fullscreen is quit.
     */
    var mOrientationUtils: OrientationUtils? = null

    /**
     * Cached collect state. The status query and each collect update overwrite it, and the collect
     * click sends it as the current state.
     */
    var isCollected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showStatusBarCompat(binding.statusBar)
        binding.ivBack.throttleClick {
            onBackPressed()
        }
        // Retry from the state layout asks again with the same mJumpId; the loading state is shown
        // until one of the three observers below replaces it.
        binding.stateLayout.onRefresh {
            viewModel.liveDetailInfo(mJumpId)
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.liveDetailLiveData.observe(this) {
            binding.stateLayout.showContent()
            binding.viewPager2.adapter = livingDetailPagerAdapter(it)
            binding.viewPager2.registerOnPageChangeCallback(livingDetailPageChangeCallback())
            binding.tabLayout.setViewPager(binding.viewPager2, titles)
            binding.tabLayout.also { tabLayout ->
                tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
                tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            }
            // Selects page 1 without animation, then the tab choice below overrides it. For
            // example, liveStatus "1" jumps to tab 0 and hides the whole bottom bar; any other
            // status stays on tab 1.
            binding.viewPager2.setCurrentItem(1, false)
            initViews(it)
            if (it.liveStatus == "1") {
                binding.tabLayout.setCurrentTab(0)
                binding.bottomRoot.isVisible = false
            } else {
                binding.tabLayout.setCurrentTab(1)
            }
        }
    }

    private fun initViews(it: LiveDetailModel) {
        binding.topTitleView.text = it.title
        // Focus is requested again wherever the title is shown.
        binding.topTitleView.requestFocus()

        // The popup anchors to the more button and is destroyed on dismiss; its callback shares
        // the same model as the bottom share button.
        binding.ivMore.throttleClick { _ ->
            XPopup.Builder(this@LivingDetailActivity)
                .atView(binding.ivMore) //依附于所点击的View，内部会自动判断在上方或者下方显示
                .hasShadowBg(false)
                .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                .asCustom(LivePopup(this@LivingDetailActivity,
                    it.id, it.title) { _ ->
                    callShare(it)
                }).show()
        }

        // The player is set up only when the stream is neither null nor empty, so a model without
        // a stream leaves it idle.
        it.stream?.run {
            if (isNotEmpty()) {
                initVideoPlay(it)
            }
        }
        // Only the second component of the result is used; its collect flag sets both the cached
        // state and the icon.
        DefaultApiRepository.getInstance().getInteractionStatus(this, it.id) { (_, status) ->
            isCollected = status.isCollect
            binding.inBottom.ivCollect.setImageResource(
                if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel
                else R.mipmap.icon_interflow_cllection_black
            )
        }
        // Content type 3 marks this as a live item, the same value passed to the share call. The
        // action receives the new state, which replaces the cache and the icon.
        binding.inBottom.ivCollect.throttleClick { _ ->
            DefaultApiRepository.getInstance().updateCollectStatus(this@LivingDetailActivity,
                contentId = it.id,
                sourceName = it.title,
                contentType = 3,
                isCollect = isCollected,
                action = { isCol ->
                    isCollected = isCol
                    binding.inBottom.ivCollect.setImageResource(
                        if (isCol) R.mipmap.icon_interflow_cllection_orange_sel
                        else R.mipmap.icon_interflow_cllection_black
                    )
                })
        }
        binding.inBottom.llShare.throttleClick { _ ->
            callShare(it)
        }
        // Commenting needs both the item's flag and the global switch; if either is off, the text
        // shows the cannot-comment string and the flag is passed on to the click handler.
        val canShowComment = it.isComment && Configuration.getInstance().globalCanComment()
        binding.inBottom.comment.isCommentTextColor(canShowComment)
        if (!canShowComment) binding.inBottom.comment.setText(R.string.txt_canot_comment)
        binding.inBottom.comment.throttleClick {
                commentClickCallback(canShowComment, this@LivingDetailActivity, it)
        }
        // Each emission of the comment LiveData adds comment points for mJumpId.
        viewModel.commentLiveData.observe(this) {
            IntegralManager.addIntegralComment(this, mJumpId)
        }
    }

    fun callShare(it: LiveDetailModel) {
        val url = it.shareUrl
        val title = it.shareTitle
        val desc = it.shareDescription
        val thumb = it.shareImageUrl
        // ShareModel takes url, title, thumbnail, description in that order; the player's copy
        // below uses the same order.
        val shareModel = ShareModel(url, title, thumb, desc)
        thirdShareForId(
            this@LivingDetailActivity,
            it.id,
            shareModel,
            false, 3
        )
    }

    private fun initVideoPlay(it: LiveDetailModel) {
        val player = binding.videoPlayer
        GSYVideo.hideTitleBar(player)

        // Content type 3 is set on the player for every status except "3".
        if (it.liveStatus != "3") {
            player.setContentType(3)
        }
        player.setActivity(this)
        player.setContentId(it.id)
        player.setShareModel(ShareModel(it.shareUrl, it.shareTitle, it.shareImageUrl, it.shareDescription))
        player.setMhideListener { isHidden ->
            player.removeCallbacks(mRunnable)
            binding.topTitleView.isVisible = !isHidden
            binding.topTitleView.requestFocus()
            // The fullscreen player is null outside fullscreen; its controls are mirrored only
            // while it is paused.
            if (player.fullVideoPlayer != null) {
                // Mirror the controls on the fullscreen player while it is paused
                if (player.fullVideoPlayer.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE) {
                    player.fullVideoPlayer.showBottomContainer(!isHidden)
                    player.fullVideoPlayer.topContainer?.isVisible = !isHidden
                    player.fullVideoPlayer.startButton?.isVisible = !isHidden
                    player.fullVideoPlayer.lockScreen?.isVisible = !isHidden
                }
            }
        }
        mOrientationUtils = OrientationUtils(this, player)
        mOrientationUtils?.isEnable = false
        GSYVideo.initGSYVideoOption(this,
            it.stream,
            it.coverImg,
            it.title,
            it.id)
            .build(player)
        player.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // The shared mute setting is applied on every prepare, so the live stream follows
                // the user's last mute choice.
                GSYVideoManager.instance().setNeedMute(VideoMuteHolder.getInstance().isMute)
                TrackerManager.getInstance().trackerStartLive(it.id, it.title, 3)
                Tracker2Manager.getInstance().trackerStartLive(it.id, it.title)
                StatisticsManager.getInstance()
                    .trackerStartLivePlayer(it.id,
                        it.title,
                        "互动直播")
                // Tracking on the player is turned on only after the start-of-live events have
                // been sent.
                player.setTrackerEnable(true)
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
                showTopAndBottom()
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                // Restores portrait before the controls are shown again.
                mOrientationUtils?.backToProtVideo()
                showTopAndBottom()
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                showTopAndBottom()
            }
        })

        // 5000 ms matches the delay used for mRunnable in showTopAndBottom.
        player.dismissControlTime = 5000
        // The fullscreen button rotates through OrientationUtils, since automatic rotation is off.
        GSYVideo.fullscreen(player, {
            mOrientationUtils?.resolveByClick()
        })
        player.startPlayLogic()
    }

    /**
     * Shows the title and bottom controls, then schedules mRunnable to hide them after 5000 ms;
     * used on fullscreen enter and quit and on stop.
     */
    fun showTopAndBottom() {
        binding.topTitleView.isVisible = true
        binding.topTitleView.requestFocus()
        binding.videoPlayer.showBottomContainer(true)
        binding.videoPlayer.postDelayed(mRunnable, 5000)
    }

    /**
     * Hides the title, bottom bar and start button on the inline player and, through safe calls,
     * on the fullscreen player when one exists.
     */
    private val mRunnable = Runnable {
        //隐藏
        binding.topTitleView.isGone = true
        binding.videoPlayer.showBottomContainer(false)
        binding.videoPlayer.startButton.isGone = true
        binding.videoPlayer.fullVideoPlayer?.showBottomContainer(false)
        binding.videoPlayer.fullVideoPlayer?.topContainer?.isGone = true
        binding.videoPlayer.fullVideoPlayer?.startButton?.isGone = true
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the screen leaves the foreground.
        GSYVideoManager.onPause()
        // Pairs with open_socket in onResume; both carry mJumpId, so listeners can match close to
        // open.
        LiveEventBus.get("close_socket", String::class.java).post(mJumpId)
    }

    override fun onResume() {

        super.onResume()

        LiveEventBus.get("open_socket", String::class.java).post(mJumpId)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases every player so none outlives the screen, then cancels the countdown task if
        // one was set.
        GSYVideoManager.releaseAllVideos()
        mCountdownTask?.cancel()
    }
}
