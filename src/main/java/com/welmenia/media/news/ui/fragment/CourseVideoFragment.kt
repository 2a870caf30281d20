/*
 * Shows a paged list of course videos under one embedded player and plays whichever item is
 * picked. The ViewModel receives this page's jumpId and loads pages. lazyInit collects its uiState
 * flow, replacing the adapter's list on page 1 and appending on later pages, while the refresh and
 * load-more gestures call back into the ViewModel. chooseVideo reconfigures the single player for
 * an item, and the click listener keeps playIndex and every item's isChoose flag in step. Playback
 * is paused and released through the GSYVideoManager singleton.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.network.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCourseBinding
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.viewmodels.CourseViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.GSYVideo
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.VideoMuteHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@PageTypeWhitelist
@ColumnWhitelist
class CourseVideoFragment : BaseLazyFragment(R.layout.news_fragment_course) {

    private val binding by viewBinding<NewsFragmentCourseBinding>()

    @JvmField
    var jumpId: String? = null

    private val viewModel: CourseViewModel by viewModels()

    var playIndex = 0

    private var mOrientationUtils: OrientationUtils? = null

    lateinit var adapter: CourseAdapter

    override fun init() {
        val ashJumpId = Configuration.getInstance().ashNodeId
        // The gray layer is applied only when a configured ash node value exists and contains this
        // page's jumpId; a null configuration leaves the page in normal colors.
        if (ashJumpId != null && ashJumpId.contains(jumpId)) {
            GrayManager.setLayerGrayType(binding.root)
        }
    }

    override fun lazyInit() {
        // jumpId is handed to the ViewModel before the state layout or any gesture can trigger
        // refresh or loadMore.
        viewModel.jumpId = jumpId
        binding.stateLayout.firstAndRetry { viewModel.refresh() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        adapter = CourseAdapter()
        binding.videoPlayer.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapter
        // Collection is bound to the view lifecycle, so it stops when the view is destroyed;
        // collectLatest drops handling of an older state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                when (it) {
                    is UiState.Empty -> {
                        binding.stateLayout.showEmpty()
                    }
                    is UiState.Error -> {
                        binding.stateLayout.showError()
                        toast(it.toString())
                    }
                    is UiState.Complete -> {
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    is UiState.NoMoreData -> {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    is UiState.Success -> {
                        binding.stateLayout.showContent()
                        val response = it.model
                        // Page 1 replaces the list, and any later page is appended, so a
                        // pull-to-refresh restarts from the top.
                        if (response.page == 1) {
                            adapter.setList(response.data)

                            // playIndex survives refreshes: with playIndex 3 and a page of at
                            // least 4 items, item 3 is marked, while a shorter page marks nothing.
                            if (playIndex < response.data.size) {
                                response.data[playIndex].isChoose = true
                            }
                            // The player is loaded with the first item of the page without
                            // autoplay, because isStart is false.
                            chooseVideo(response.data.first(), false)

                            // A full redraw is needed because isChoose was changed after setList
                            // handed the items to the adapter.
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.addData(response.data)
                        }
                    }
                }
            }
        }

        // Clicking position 2 loads and starts item 2, stores 2 in playIndex, and clears isChoose
        // on every other item so only one row shows as chosen.
        adapter.setOnItemClickListener { _, _, position ->
            chooseVideo(adapter.getItem(position), true)

            playIndex = position
            adapter.data.forEachIndexed { index, dataListModel ->
                dataListModel.isChoose = position == index
            }
            adapter.notifyDataSetChanged()
        }

        // 启动插屏
        ColumnAdDialog.show(requireActivity(), jumpId)
    }

    /**
     * Each call reuses the same player view and creates a new OrientationUtils that replaces the
     * previous one. isStart decides whether playback begins immediately.
     */
    private fun chooseVideo(
        data: DataListModel,
        isStart: Boolean
    ) {
        binding.videoPlayer.contentType = 2
        binding.videoPlayer.activity = requireActivity()
        binding.videoPlayer.contentId = data.jumpId
        binding.videoPlayer.shareModel = ShareModel(
            data.shareUrl, data.shareTitle, data.shareImageUrl, data.shareDescription
        )
        val gsyVideoPlayer: GSYBaseVideoPlayer = binding.videoPlayer

        //设置旋转
        mOrientationUtils = OrientationUtils(requireActivity(), gsyVideoPlayer)

        //不需要屏幕旋转
        mOrientationUtils!!.isEnable = false

        // The option builder carries the media URL, thumbnail, title and id, and build applies
        // them to the player.
        val builder = GSYVideo.initGSYVideoOption(
            context, data.mediaUrl, data.minImageUrl, data.title, data.jumpId, isLive = false
        )
        binding.videoPlayer.backButton.visibility = View.GONE
        builder.build(gsyVideoPlayer)

        binding.videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {

            override fun onPrepared(url: String?, vararg objects: Any?) {
                super.onPrepared(url, *objects)
                // The mute setting is read from the shared holder on every prepare, so each newly
                // chosen video follows the current mute choice.
                GSYVideoManager.instance()
                    .isNeedMute = VideoMuteHolder.getInstance().isMute
            }

            override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                super.onEnterFullscreen(url, *objects)
            }

            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                // Leaving fullscreen asks the orientation helper to return the player to portrait.
                mOrientationUtils?.backToProtVideo()

            }

        })

        //设置轻触全屏
        GSYVideo.fullscreen(binding.videoPlayer) {
            // A tap on fullscreen still goes through resolveByClick, even though automatic
            // rotation was disabled above.
            mOrientationUtils?.resolveByClick()
        }

        if (isStart) {
            binding.videoPlayer.startPlayLogic()
        }

        // 增加阅读量
        DefaultApiRepository.getInstance()
            .addReadCount(data.jumpId ?: "", 2)
    }

    override fun onPause() {
        super.onPause()
        // GSYVideoManager is a global singleton, so this pauses whatever video it is currently
        // playing when the fragment pauses.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release happens in onDestroy rather than when the view is destroyed, and it releases
        // every video held by the manager.
        GSYVideoManager.releaseAllVideos()
    }
}
