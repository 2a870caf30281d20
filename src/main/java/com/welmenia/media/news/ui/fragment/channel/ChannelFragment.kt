/*
 * Loads a channel component through TvViewModel and builds one tab per child group, each backed by
 * a radio or TV child fragment. It plays the first channel of the current tab in either the video
 * or the audio player. Event-bus keys scoped by mJumpId carry channel selection, opening of the
 * program list, program selection and program close back to this fragment. mCacheChannel keeps the
 * channel last chosen from a tab or the channel list, and mLastChannel keeps the one before it, so
 * that a stop statistic can be reported when the next stream is prepared.
 */
package com.welmenia.media.news.ui.fragment.channel

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FragmentUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.callback.SampleOnTabSelectListener
import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.channelKey
import com.welmenia.media.news.databinding.NewsFragmentChannelBinding
import com.welmenia.media.news.model.ChannelTabModel
import com.welmenia.media.news.viewmodels.TvViewModel
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.ChannelModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.VideoMuteHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.tracker.StatisticsManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageTypeWhitelist
@ColumnWhitelist
class ChannelFragment : BaseLazyFragment(R.layout.news_fragment_channel) {
    private val binding: NewsFragmentChannelBinding by viewBinding()
    private val viewModel: TvViewModel by viewModels()

    private var mCurrentType: Int = 1//当前播放的类型

    private var mCacheChannel: ChannelModel? = null
    var mLastChannel: ChannelModel? = null

    /**
     * Read in init and lazyInit, so it must be assigned before they run. It scopes every event-bus
     * key and is handed to the view model and to each child fragment.
     */
    @JvmField
    var mJumpId: String? = null
    /**
     * Recreated on each video start. The fullscreen button rotates through it, and quitting
     * fullscreen returns to portrait through it.
     */
    var mOrientation: OrientationUtils? = null

    override fun init() {
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        // Grays the whole layout when the configured ash node ids contain this fragment's jump id.
        Configuration.getInstance().ashNodeId?.let {
            if (it.contains(mJumpId)) {
                GrayManager.setLayerGrayType(binding.root)
            }
        }
    }

    override fun lazyInit() {
        // jumpId is set before firstAndRetry triggers initialize, so the first load already sees
        // it.
        viewModel.jumpId = mJumpId
        ColumnAdDialog.show(requireActivity(), mJumpId)
        binding.stateLayout.firstAndRetry {
            viewModel.initialize()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest runs in the view lifecycle scope, so a newer state cancels handling of
            // the previous one and collection stops with the view.
            viewModel.uiState.collectLatest { uiState ->
                when (uiState) {
                    is UiState.Empty -> binding.stateLayout.showEmpty()
                    is UiState.Error -> {
                        binding.stateLayout.showError()
                        toast(uiState.toString())
                    }

                    is UiState.Success -> {
                        binding.stateLayout.showContent()
                        handleChannel(uiState.model)
                    }
                }
            }
        }
        notifyEvent()
    }


    private fun handleChannel(component: ComponentStyleModel) {
        // startPlayer chooses the player by each channel's componentType, so every channel is
        // copied with its parent group's type.
        val list = component.propValue.children?.map {
            val children = it.dataList.map { child ->
                child.copy(componentType = it.componentType)
            }
            it.copy(dataList = children)
        }
        // Tabs and fragments are mapped from the same list in the same order, so tab index N
        // matches fragment N and list entry N. A group of type 2 gets radio icons and a radio
        // fragment; any other type gets TV ones.
        val tabList = list?.map {
            if (it.componentType == 2) {
                ChannelTabModel(
                    it.name,
                    R.mipmap.icon_tv_broadcast_sel,
                    R.mipmap.icon_tv_broadcast_unsel
                )
            } else {
                ChannelTabModel(it.name, R.mipmap.icon_tv_tv_sel, R.mipmap.icon_tv_tv_unsel)
            }
        }

        val fragmentList = list?.map {
            if (it.componentType == 2) {
                ChannelRadioFragment.create(it, mJumpId)
            } else {
                ChannelTvFragment.create(it, mJumpId)
            }
        }

        binding.tabLayout.setTabData(
            tabList?.toArrayList(),
            childFragmentManager,
            R.id.channel_container,
            fragmentList?.toArrayList()
        )
        // The tab bar is shown only with two or more tabs. For example, 0 or 1 tab hides it and 3
        // tabs show it.
        binding.tabLayout.isVisible = tabList?.isNotEmpty() == true && tabList.size != 1
        // After setTabData, the current tab picks the group whose first channel starts playing. An
        // empty dataList starts nothing and leaves mCacheChannel unchanged.
        val position = binding.tabLayout.currentTab
        list?.getOrNull(position)?.let {
            mCurrentType = it.componentType
            it.dataList?.getOrNull(0)?.let { channel ->
                startPlayer(channel)
                mCacheChannel = channel
            }
        }
        binding.tabLayout.setOnTabSelectListener(object : SampleOnTabSelectListener() {
            override fun onTabSelect(position: Int) {
                //切换栏目重置节目单视图
                LiveEventBus.get<Boolean>(channelKey("event_key_channel_tab_reset", mJumpId))
                    .post(true)
                list?.getOrNull(position)?.let {
                    mCurrentType = it.componentType
                    it.dataList?.getOrNull(0)?.let { channel ->
                        startPlayer(channel)
                        mCacheChannel = channel
                    }
                }
            }
        })
    }

    private fun notifyEvent() {
        LiveEventBus.get(channelKey("event_key_channel_selected", mJumpId), ChannelModel::class.java)
            .observe(viewLifecycleOwner) {
                // mLastChannel is updated only here, so the stop statistic sent in onPrepared
                // names the channel that was selected before this one.
                mLastChannel = mCacheChannel
                //判断切换或者选中的频道是不是相同后续可以做优化处理
                startPlayer(it)
                mCacheChannel = it
            }
        LiveEventBus.get(channelKey("event_key_open_program_list", mJumpId), ChannelModel::class.java)
            .observe(viewLifecycleOwner) {
                // Each open request replaces whatever occupies program_container with a program
                // fragment for that channel.
                FragmentUtils.replace(
                    childFragmentManager,
                    ChannelProgramFragment.create(it, mJumpId),
                    R.id.program_container
                )
            }

        LiveEventBus.get(channelKey("event_key_program_selected", mJumpId), ChannelModel::class.java)
            .observe(viewLifecycleOwner) {
                // Program playback leaves mCacheChannel untouched, so closing the program list can
                // return to the cached live channel.
                startPlayer(it)
            }
        LiveEventBus.get(channelKey("event_key_program_close", mJumpId), Boolean::class.java)
            .observe(viewLifecycleOwner) {
                mCacheChannel?.let {
                    // The cached channel restarts only when its resolved live stream differs from
                    // the video player's current URL, so a stream that is already playing is not
                    // restarted.
                    if (PathUtils.absolutePath(it.liveStream) != binding.videoPlayer.getVideoUrl()) {
                        startPlayer(it)
                    }
                }
            }
    }

    private fun startPlayer(channel: ChannelModel) {
        // Only types 1 and 2 play. For example, a channel of type 3 shows a TV tab but starts
        // nothing here.
        when (channel.componentType) {
            1 -> {
                startVideoPlayer(channel)
            }

            2 -> {
                startAudioPlayer(channel)
            }

            else -> {}
        }
    }

    private fun startVideoPlayer(channel: ChannelModel) {
        // The audio player is paused and released before the video starts, so the two streams
        // never play together.
        binding.videoPlayer.isVisible = true
        binding.audioPlayer.apply {
            isVisible = false
            onVideoPause()
            release()
        }
        binding.videoPlayer.apply {
            // The same number is passed to trackerStartTV when the stream is prepared.
            contentType = 28
            //直播只展示返回键&小全图，默认关闭横竖屏切换
            GSYVideo.hideTitleBar(this)
            // 初始化横竖屏切换
            mOrientation = OrientationUtils(requireActivity(), this).apply {
                // Automatic rotation is off, so the screen turns only through resolveByClick on
                // the fullscreen button.
                isEnable = false
            }

            // Builds the player options from the live stream, the first image URL as the cover
            // (null when there are no images), the title and the jump id.
            GSYVideo.initGSYVideoOption(
                requireContext(),
                channel.liveStream,
                channel.imgs.getOrNull(0)?.url,
                channel.title,
                channel.jumpId
            ).build(this)

            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    // The shared mute state is applied on every prepare. startAudioPlayer sets
                    // this state to false, so a video prepared after radio starts unmuted.
                    VideoMuteHolder.getInstance().isMute.let {
                        GSYVideoManager.instance().needMute = it
                    }
                    TrackerManager.getInstance()
                        .trackerStartTV(channel.jumpId, channel.title, 28)
                    //第二版上报
                    Tracker2Manager.getInstance().trackerStartTV(channel.jumpId, channel.title)
                    // The stop statistic for the previous channel comes before the start statistic
                    // for the new one. Its label follows the previous channel's type: 2 gives the
                    // radio label, and anything else gives the TV label.
                    mLastChannel?.let {
                        if (it.componentType == 2) {
                            StatisticsManager.getInstance()
                                .trackerStopLivePlayer(it.jumpId, it.title, "广播电台")
                        } else {
                            StatisticsManager.getInstance()
                                .trackerStopLivePlayer(it.jumpId, it.title, "电视直播")
                        }
                    }

                    //第三版上报
                    StatisticsManager.getInstance()
                        .trackerStartLivePlayer(channel.jumpId, channel.title, "电视直播")

                    // Tracking on the player is switched on only after the stream is prepared.
                    this@apply.setTrackerEnable(true)
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    // Returns the screen to portrait after leaving fullscreen.
                    mOrientation?.backToProtVideo()
                }
            })


            // 设置旋转
            GSYVideo.fullscreen(this) { mOrientation?.resolveByClick() }
            startPlayLogic()
        }
    }

    private fun startAudioPlayer(channel: ChannelModel) {
        binding.audioPlayer.isVisible = true
        // Mirrors startVideoPlayer: the video player is hidden, paused and released before radio
        // starts.
        binding.videoPlayer.apply {
            isVisible = false
            onVideoPause()
            release()
        }
        binding.audioPlayer.apply {
            contentType = 29
            // The audio player hides its time, progress, fullscreen, title and back controls, so
            // only playback remains visible.
            current.isVisible = false
            total.isVisible = false
            progress.isVisible = false
            fullscreenButton.isVisible = false
            titleTextView.isVisible = false
            backButton.isVisible = false
            // Unmutes the shared mute state so radio is audible, which also affects later video
            // prepares.
            VideoMuteHolder.getInstance().setMute(false)
            GSYVideo.initGSYVideoOption(
                requireContext(),
                channel.liveStream,
                channel.imgs.getOrNull(0)?.url,
                channel.title,
                channel.jumpId
            )
                .build(this)

            setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    TrackerManager.getInstance()
                        .trackerStartTV(channel.jumpId, channel.title, 29)
                    //第二版上报
                    Tracker2Manager.getInstance().trackerStartTV(channel.jumpId, channel.title)

                    mLastChannel?.let {
                        if (it.componentType == 2) {
                            StatisticsManager.getInstance()
                                .trackerStopLivePlayer(it.jumpId, it.title, "广播电台")
                        } else {
                            StatisticsManager.getInstance()
                                .trackerStopLivePlayer(it.jumpId, it.title, "电视直播")
                        }
                    }

                    //第三版上报
                    StatisticsManager.getInstance()
                        .trackerStartLivePlayer(
                            channel.jumpId,
                            channel.title,
                            "广播电台"
                        )

                    this@apply.setTrackerEnable(true)
                }

                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    super.onEnterFullscreen(url, *objects)
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                }
            })
            startPlayLogic()
        }
    }

    override fun onPause() {
        super.onPause()
        //只是释放或暂停掉视频，未销毁，再次播放还能加载进度
        GSYVideoManager.onPause()
        // Clearing mLastChannel means no stop statistic is sent on the next prepare until another
        // channel-selected event sets it again.
        mLastChannel = null
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player held by the shared GSYVideoManager, not only this fragment's two
        // players.
        GSYVideoManager.releaseAllVideos()
    }
}
