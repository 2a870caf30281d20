/*
 * Shows a paged list of report items from ListViewModel, with pull-to-refresh, load-more, videos
 * that play while scrolling, and like counts that update live. The host sets the public @JvmField
 * parameters before lazyInit runs. lazyInit copies them into the view model, wires the adapter and
 * refresh controls, and observes the view model's LiveData to switch the state layout between
 * loading, empty, error and content. Video playback is paused and released through GSYVideoManager
 * in step with the fragment lifecycle.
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
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.adapter.ReportAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import com.welmenia.media.provider.platform.startPlatformReportCommit
import com.welmenia.media.provider.platform.startPlatformReportDetail
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.ScrollCalculatorHelper
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.shuyu.gsyvideoplayer.GSYVideoManager

@PageTypeWhitelist
@ColumnWhitelist
class ReportFragment : BaseListControllerFragment(R.layout.platform_main_list) {

    private val binding: PlatformMainListBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()

    // /////////// 一些参数 /////////////////////
    @JvmField
    var mKeyword: String? = null
    /**
     * Only the value 2 makes the release button visible; any other value hides it.
     */
    @JvmField
    var mPageOrigin : Int = 1
    private var mAdapter: ReportAdapter? = null
    /**
     * Passed both to the view model's isMine filter and to the adapter, so the two must agree when
     * the fragment is created.
     */
    @JvmField
    var isMyReport = false
    @JvmField
    var mLabelId: String? = null
    /**
     * Read only once, when the adapter is built in lazyInit, so later changes have no effect.
     */
    @JvmField
    var isClickLabel: Boolean = false
    // /////////////////////////////////////////

    internal val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }   // 列表的manager

    override fun init() {}

    /**
     * Every filter is set on the view model before any refresh can fire, so the first request
     * already carries the keyword, mine flag and label.
     */
    override fun lazyInit() {
        viewModel.setSearchContent(mKeyword)
        viewModel.setType("2")
        viewModel.isMine(isMyReport)
        viewModel.setLabelId(mLabelId)

        // Registers refresh as the retry action and starts in the loading state until a result,
        // empty or error event arrives.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()

        mAdapter = ReportAdapter(requireActivity(), isClickLabel,isMyReport, ::startReportDetail)
        binding.recycleView.layoutManager = linearLayoutManager
        binding.recycleView.adapter = mAdapter
        binding.recycleView.addItemSpaceDivider()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        // One signal ends both gestures, because the view model does not say whether the finished
        // request was a refresh or a load-more.
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Load-more stays off until the view model reports paged data through isPagedLiveData.
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.isPagedLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.result.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            // Page 1 replaces the whole list, for example after a pull-to-refresh. Any later page,
            // such as current 3, is appended to the existing rows.
            if (model.current == 1)
                mAdapter?.setList(model.records)
            else
                mAdapter?.addData(model.records.orEmpty())

        }

        initViews()

        binding.releaseImage.imageTintListCompat()
        binding.btnRelease.isVisible = mPageOrigin == 2
        binding.btnRelease.throttleClick {
            // The commit screen opens only after the login gate lets the user through.
            withLogin(requireActivity()) {
                startPlatformReportCommit {

                }
            }
        }
    }

    private fun initViews() {
        // The helper finds the player in each row by the video_player view id.
        val helper = ScrollCalculatorHelper(R.id.video_player)
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var firstVisibleItem: Int = 0
            var lastVisibleItem: Int = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                helper.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // The helper receives the span of visible positions. For example, first 2 and last
                // 5 passes 3.
                helper.onScroll(lastVisibleItem - firstVisibleItem)
            }
        })
        // A like made elsewhere updates every row with a matching id. The "payload_interact"
        // payload asks for a partial rebind of the like area rather than a full row bind.
        LiveEventBus.get("like_done", EventLikeBean::class.java)
            .observe(viewLifecycleOwner) {
                mAdapter?.data?.forEachIndexed { index, item ->
                    if (item.id == it.contentId) {
                        item.like = it.isLike
                        item.likeCount = it.likeCount
                        mAdapter?.notifyItemChanged(index, "payload_interact")
                    }
                }
            }
        mAdapter?.setOnItemClickListener { _, _, position -> startReportDetail(position) }
    }

    /**
     * Used both for row clicks and as the adapter callback. If the position has no item, or the
     * item is not a PlatformDetailModel, nothing opens.
     */
    private fun startReportDetail(position: Int) {
        val model = mAdapter?.getItemOrNull(position) as? PlatformDetailModel
        if (model != null) {
            startPlatformReportDetail {
                withString("jumpId", model.id)
                withString("jumpTitle", model.content)
                withInt("contentType", 5)
            }
        }
    }

    /**
     * If the list can still scroll up, it glides back to the top. If it is already at the top, it
     * starts a refresh instead.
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
     * Pauses any playing video when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }
    /**
     * Releases every player only when the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
