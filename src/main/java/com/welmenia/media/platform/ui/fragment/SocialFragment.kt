/*
 * Shows a paged, refreshable feed of posts whose video items play automatically as the list
 * scrolls. Swipe refresh and load-more gestures call ListViewModel, and its LiveData drives the
 * screen: page 1 replaces the adapter data and starts the first video, while later pages are
 * appended. A scroll listener passes the visible-range size and the scroll state to
 * ScrollCalculatorHelper, which is given the video_player view id. Like events from the app-wide
 * bus update matching posts in place, and GSYVideoManager is paused and released along with the
 * fragment lifecycle.
 */
package com.welmenia.media.platform.ui.fragment

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.platform.databinding.PlatformSocialFragmentBinding
import com.welmenia.media.platform.ui.adapter.SocialAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.utils.ScrollCalculatorHelper
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.shuyu.gsyvideoplayer.GSYVideoManager

@ColumnWhitelist
@PageTypeWhitelist
class SocialFragment : BaseListControllerFragment(com.welmenia.media.platform.R.layout.platform_social_fragment) {
    private val binding: PlatformSocialFragmentBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()

    /**
     * Public fields the creator sets before init runs; a null label is sent to the view model as
     * an empty string.
     */
    @JvmField
    var mLabelId: String? = null
    @JvmField
    var isMySocial: Boolean = false
    /**
     * Read only when mAdapter is first created, so setting it after that has no effect.
     */
    @JvmField
    var isClickLabel: Boolean = false

    /**
     * Lazily built, so showLocation, showInteraction and isClickLabel must already hold their
     * final values when the adapter is first used.
     */
    private val mAdapter: SocialAdapter by lazy {
        SocialAdapter(requireActivity(), showLocation, showInteraction, isClickLabel)
    }

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    private val mScrollCalculatorHelper: ScrollCalculatorHelper by lazy {
        ScrollCalculatorHelper(com.welmenia.media.platform.R.id.video_player)
    }
    var showLocation = true
    var showInteraction = true

    /**
     * The loading state stays until the first result, empty or error signal; retrying from the
     * state layout triggers a refresh.
     */
    override fun lazyInit() {
        binding.stateLayout
            .onRefresh { viewModel.refresh() }
            .showLoading()
        LiveEventBus.get("like_done", EventLikeBean::class.java).observe(viewLifecycleOwner) {
            // Every matching post is updated because the loop never breaks, so duplicate ids all
            // get the new like state.
            mAdapter.data.forEachIndexed { index, postIntroBean ->
                if (postIntroBean.id == it.contentId) {
                    postIntroBean.like = it.isLike
                    postIntroBean.likeCount = it.likeCount
                    // Only rebind the interaction part of the item.
                    mAdapter.notifyItemChanged(index, "payload_interact")
                }
            }
        }
    }

    override fun init() {
        binding.apply {
            refreshLayout.apply {
                // Load more stays off until isPagedLiveData reports that paging is possible.
                setEnableLoadMore(false)
                setOnRefreshListener { viewModel.refresh() }
                setOnLoadMoreListener { viewModel.loadMore() }
            }
            recycleView.apply {
                layoutManager = linearLayoutManager
                adapter = mAdapter
                addItemSpaceDivider()
                // Drives automatic video playback while scrolling.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    var firstVisibleItem: Int = 0

                    var lastVisibleItem: Int = 0

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                        // Only the size of the visible range is passed on; for example, first 2
                        // and last 5 gives 3.
                        mScrollCalculatorHelper.onScroll(lastVisibleItem - firstVisibleItem)
                    }
                })
            }
        }
        viewModel.apply {
            setLabelId(mLabelId ?: "")
            isMine(isMySocial)
            setType("3")
            emptyLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showEmpty()
            }
            errorLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showError()
            }
            // A single signal ends whichever of refresh or load more was running, so both are
            // finished.
            finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
            result.observe(viewLifecycleOwner) {
                binding.stateLayout.showContent()
                // Page 1 means a fresh load, so the list is replaced and autoplay restarts from
                // the top.
                if (it.current == 1) {
                    mAdapter.setList(it.records)
                    initFirstPlay(linearLayoutManager)
                } else {
                    // A page with null records appends nothing.
                    mAdapter.addData(it.records ?: emptyList())
                }
            }
            isPagedLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.setEnableLoadMore(it)
            }
        }
    }

    override fun onReturnTop() {
        binding.apply {
            recycleView.notifyChanged {
                // Scroll back to the top, or refresh when already there.
                if (recycleView.canScrollVertically(-1)) {
                    recycleView.smoothScrollToPosition(0)
                } else {
                    refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * Starts playback of the first item once the list has been laid out.
     */
    private fun initFirstPlay(manager: LinearLayoutManager) {
        // Posted so the check runs after the new data has been laid out, when the layout manager
        // knows the visible positions.
        binding.root.post {
            val firstVisibleItem = manager.findFirstVisibleItemPosition()
            // On an empty list the first visible position is not 0, so nothing is played.
            if (firstVisibleItem == 0 && firstVisibleItem < mAdapter.data.size) {
                // Replays a small scroll followed by an idle state, so the helper handles the
                // first item as it would after a real scroll.
                mScrollCalculatorHelper.onScroll(1)
                mScrollCalculatorHelper.onScrollStateChanged(binding.recycleView, RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the fragment leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player only when the fragment itself is destroyed, not when its view is.
        GSYVideoManager.releaseAllVideos()
    }
}
