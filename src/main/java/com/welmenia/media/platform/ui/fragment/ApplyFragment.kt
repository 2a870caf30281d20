/*
 * Shows a paged list of apply records (type "1") from ListViewModel, with pull-to-refresh,
 * load-more and a state layout that moves from loading to empty, error or content. Setup is
 * deferred to lazyInit, which copies the public filter fields into the view model, builds the
 * adapter, wires refresh callbacks and observers, and then calls initViews. Scrolling drives video
 * autoplay through ScrollCalculatorHelper, and like events from LiveEventBus patch matching rows
 * in place. Video playback is paused in onPause and released in onDestroy.
 */
package com.welmenia.media.platform.ui.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import com.welmenia.media.platform.ui.adapter.ApplyAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.provider.platform.startPlatformApplyCommit
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.ScrollCalculatorHelper
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.shuyu.gsyvideoplayer.GSYVideoManager

////暴露数据统计信息
@PageTypeWhitelist
@ColumnWhitelist
class ApplyFragment : BaseListControllerFragment(R.layout.platform_main_list) {

    private val binding by viewBinding(PlatformMainListBinding::bind)
    private val viewModel: ListViewModel by viewModels()

    /**
     * These public fields are read only in lazyInit, so they must be set before it runs; later
     * changes do not reach the view model or adapter. Only mPageOrigin == 2 shows the release
     * button.
     */
    @JvmField var mPageOrigin = 1
    @JvmField var isMyApply = false
    @JvmField var mLabelId: String? = null
    @JvmField var mKeyword: String? = null
    @JvmField var isClickLabel: Boolean = false

    override fun init() {

    }

    override fun lazyInit() {
        // Filters are set before any refresh is triggered, so the first load already uses the
        // keyword, the mine flag and the label, with type fixed to "1".
        viewModel.run {
            setSearchContent(mKeyword)
            setType("1")
            isMine(isMyApply)
            setLabelId(mLabelId)
        }

        // The loading state stays until an empty, error or result emission switches it; the retry
        // callback reloads from the first page.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        // Passing ::startApplyDetail lets the adapter open the same detail screen as a row click.
        mAdapter = ApplyAdapter(
            activity = requireActivity(),
            isClickLabel = isClickLabel,
            isMyApply = isMyApply,
            action = ::startApplyDetail
        )

        binding.recycleView.run {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            addItemSpaceDivider()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.run {
            emptyLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showEmpty()
            }

            errorLiveData.observe(viewLifecycleOwner) {
                binding.stateLayout.showError()
            }

            finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            // Load-more starts disabled and is turned on only when isPagedLiveData emits true.
            binding.refreshLayout.setEnableLoadMore(false)

            isPagedLiveData.observe(viewLifecycleOwner) {
                binding.refreshLayout.setEnableLoadMore(it)
            }

            result.observe(viewLifecycleOwner) {
                binding.stateLayout.showContent()
                // A page with current 1 replaces the list, and any later page is appended, with
                // null records treated as empty. For example, a refresh gives current 1 and calls
                // setList, then loadMore gives current 2 and calls addData.
                if (it.current == 1) {
                    mAdapter?.setList(it.records)
                } else {
                    mAdapter?.addData(it.records ?: emptyList())
                }
            }
        }

        // This must run after mAdapter is assigned, because initViews reaches the adapter through
        // safe calls and would silently skip the click listener otherwise.
        initViews()

        binding.releaseImage.run {
            imageTintListCompat()
        }

        binding.btnRelease.run {
            isVisible = mPageOrigin == 2
            throttleClick {
                requireActivity().withLogin {
                    startPlatformApplyCommit {  }
                }
            }
        }
    }

    /**
     * One lazy instance serves as the RecyclerView layout manager and as the source of visible
     * positions in the scroll listener.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    private fun initViews() {
        val videoPlayHelper = ScrollCalculatorHelper(R.id.video_player)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var firstVisibleItem = 0
            var lastVisibleItem = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                videoPlayHelper.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // This is a difference, not a count: positions 3 to 6 give 3.
                val visibleCount = lastVisibleItem - firstVisibleItem
                videoPlayHelper.onScroll(visibleCount)
            }
        })

        // Every row whose id equals contentId gets the new like state, and the "payload_interact"
        // payload lets the adapter rebind only that part of the row.
        LiveEventBus.get("like_done", EventLikeBean::class.java)
            .observe(viewLifecycleOwner) { eventBean ->
                mAdapter?.data?.forEachIndexed { index, platformDetailModel ->
                    if (platformDetailModel.id == eventBean.contentId) {
                        platformDetailModel.run {
                            isLike = eventBean.isLike
                            likeCount = eventBean.likeCount
                            mAdapter?.notifyItemChanged(index, "payload_interact")
                        }
                    }
                }
            }

        mAdapter?.setOnItemClickListener { _, _, position ->
            startApplyDetail(position)
        }

    }

    /**
     * getItemOrNull yields null for an out-of-range position, so nothing opens; otherwise the item
     * id is passed as "jumpId".
     */
    private fun startApplyDetail(position: Int) {
        mAdapter?.getItemOrNull(position)?.let { item ->
            startPlatformApplyDetail {
                withString("jumpId", item.id)
            }
        }
    }

    /**
     * If the list can still scroll up, it scrolls to the top; if it is already at the top, a
     * refresh is started instead.
     */
    override fun onReturnTop() {
        binding.recycleView.notifyChanged {
            if (binding.recycleView.canScrollVertically(-1)) {
                binding.recycleView.smoothScrollToPosition(0)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * This stays null until lazyInit runs, so every use is a safe call.
     */
    private var mAdapter: ApplyAdapter? = null

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
