/*
 * Shows one news column as a refreshable list. It passes its jump id and content type to a view
 * model and shows a loading state. The list is then filled from the view model's first-page and
 * paged LiveData, and pull-to-refresh and load-more call back into the view model. Column-type
 * data switches the layout between a staggered grid, a two-span grid and a linear list. A shared
 * ScrollCalculatorHelper drives video auto-play from scroll events and from a post after the first
 * page. Like and follow events from the event bus patch matching items in place with payload
 * refreshes.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentArticleBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.loadingType
import com.welmenia.media.news.viewmodels.NewsListViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.ScrollCalculatorHelper
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.widget.decoration.GridSpaceItemDecoration
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * The three public jump fields are read by init, lazyInit and the adapter, so they must be set
 * before those run.
 */
@PageTypeWhitelist
@ColumnWhitelist
class NewsListFragment : BaseListControllerFragment(R.layout.news_fragment_article) {

    private val binding by viewBinding(NewsFragmentArticleBinding::bind)
    private val viewModel: NewsListViewModel by viewModels()

    override fun lazyInit() {
        // A null ashNodeId makes the safe call yield null, which is not true, so the root is
        // grayed only when the configured value contains this column's jumpId.
        if (Configuration.instance.ashNodeId?.contains(jumpId) == true) {
            GrayManager.setLayerGrayType(binding.root)
        }
        binding.stateLayout.setLoadingLayout(jumpContentType.loadingType())
        // Retry from the state layout re-requests the first page. The loading view stays until the
        // first-page, empty or error observer in init replaces it.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        ColumnAdDialog.show(requireContext(), jumpId)
        // The bus observers read mAdapter, which only init assigns.
        notifyDataChanged()
    }

    /**
     * JvmField exposes these as plain Java fields with no getter or setter.
     */
    @JvmField
    var jumpId: String? = null
    @JvmField
    var jumpTitle: String? = null
    @JvmField
    var jumpContentType: String? = null

    /**
     * Assigned in init; any read before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var mAdapter: CommonStyleAdapter

    override fun init() {
        // The id and type go to the view model before any refresh or load-more can be triggered.
        viewModel.setJumpId(jumpId)
        viewModel.setJumpContentType(jumpContentType)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        // One signal ends both the refresh and the load-more animation, whichever is running.
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        mAdapter = CommonStyleAdapter(viewLifecycleOwner, jumpId, jumpTitle)
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.setHasFixedSize(true)
        // A dedicated pool keeps up to 20 recycled views of view type 0; other view types keep the
        // pool's default cap.
        val recyclerPool = RecyclerView.RecycledViewPool()
        recyclerPool.setMaxRecycledViews(0, 20)
        binding.recyclerView.setRecycledViewPool(recyclerPool)
        // The scroll listener and initFirstPlay take visible positions from this instance, not
        // from whichever manager is attached.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        //列表播放
        scrollVideoPlayer(linearLayoutManager)
        viewModel.typeLiveData.observe(viewLifecycleOwner) {
            when (it.columnType) {
                // Column type 3 gives a two-column vertical staggered grid with 5dp and 4dp
                // spacing on the window background.
                3 -> {
                    //间距
                    val itemDecoration = GridSpaceItemDecoration(
                        5f.dp2px().toInt(),
                        4f.dp2px().toInt(), true
                    ).apply {
                        // A grid start index of 3 calls setStartFrom(2); an index of 0 or less
                        // leaves the decoration's default start.
                        if (it.firstVideoGridAndStaggeredIndex > 0) {
                            setStartFrom(it.firstVideoGridAndStaggeredIndex - 1)
                        }
                    }
                    binding.recyclerView.apply {
                        layoutManager = StaggeredGridLayoutManager(
                            2,
                            StaggeredGridLayoutManager.VERTICAL
                        )
                        // Only the decoration at index 0 is removed, so a repeated type emission
                        // swaps the spacing instead of stacking it.
                        if (itemDecorationCount > 0) {
                            removeItemDecorationAt(0)
                        }
                        addItemDecoration(itemDecoration)
                        background = R.color.windowBackgroundColor.toColorDrawable()
                    }
                }
                // Column type 1 gives a two-span grid with 1dp spacing on a dark background.
                1 -> {
                    //间距
                    val itemDecoration = GridSpaceItemDecoration(
                        1f.dp2px().toInt(),
                        1f.dp2px().toInt(), false
                    ).apply {
                        if (it.firstVideoGridAndStaggeredIndex > 0) {
                            setStartFrom(it.firstVideoGridAndStaggeredIndex - 1)
                        }
                    }
                    val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // View type 1000 takes one of the two spans, so two such items sit
                            // side by side. Every other type takes both spans and fills the row.
                            return if (mAdapter.getItemViewType(position) == 1000) 1 else 2
                        }
                    }
                    binding.recyclerView.apply {
                        layoutManager = gridLayoutManager
                        if (itemDecorationCount > 0) {
                            removeItemDecorationAt(0)
                        }
                        addItemDecoration(itemDecoration)
                        background = R.color.color_0D0D0D.toColorDrawable()
                    }
                }
                else -> {
                    // This branch only swaps the layout manager; decoration and background are
                    // left as they are.
                    binding.recyclerView.layoutManager = linearLayoutManager
                }
            }
        }

        // The first page replaces the adapter data, then the first-item auto-play check is
        // scheduled.
        viewModel.firstListLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.setList(it)
            initFirstPlay(linearLayoutManager)
        }
        viewModel.pagedListLiveData.observe(viewLifecycleOwner) {
            mAdapter.addData(it)
        }
        viewModel.layerLiveData.observe(viewLifecycleOwner) {
            // isInvisible keeps the button's layout space while hiding it when there is no layer
            // or its list is empty.
            binding.rootLayer.isInvisible =
                it == null || it.propValue.dataList.isNullOrEmpty()
            // Only the first layer entry is used: its image fills the button, and a throttled
            // click opens its details target.
            it?.propValue?.dataList?.getOrNull(0)?.let { slideModel ->
                imageLoaderOf().loadImage(binding.btnLayer, slideModel.layerImg)
                binding.btnLayer.throttleClick {
                    startDetails(
                        slideModel.jumpType,
                        slideModel.jumpContentType,
                        slideModel.jumpId,
                        slideModel.jumpUrl,
                        context = requireActivity()
                    )
                }
            }
        }
    }

    override fun onReturnTop() {
        val recyclerView = binding.recyclerView
        recyclerView.notifyChanged {
            // Away from the top, a tap scrolls back to position 0. Already at the top, it triggers
            // a refresh instead.
            if (recyclerView.canScrollVertically(-1)) {
                recyclerView.smoothScrollToPosition(0)
                return@notifyChanged
            }
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Created on first use and shared by the scroll listener and initFirstPlay; R.id.video_player
     * is the id it is given.
     */
    private val mScrollCalculatorHelper by lazy { ScrollCalculatorHelper(R.id.video_player) }

    /**
     * 处理列表首项视频的自动播放
     */
    private fun initFirstPlay(linearLayoutManager: LinearLayoutManager) {
        // Posting waits until the new data has been laid out, so the visible positions reflect it.
        binding.root.post {
            val first = linearLayoutManager.findFirstVisibleItemPosition()
            if (first == 0) {
                // With empty data the first visible position reads as 0 or less, and size 0 would
                // make any view-type lookup invalid.
                if (first >= mAdapter.data.size) {
                    return@post
                }
                // Types 1001 and 17 are the ones this fragment hands to the helper. A scroll of 1
                // followed by an idle state lets it pick a player as if scrolling had just
                // stopped.
                if (mAdapter.getItemViewType(first) == 1001 ||
                    mAdapter.getItemViewType(first) == 17
                ) {
                    mScrollCalculatorHelper.onScroll(1)
                    mScrollCalculatorHelper.onScrollStateChanged(binding.recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                }
            }
        }
    }

    private fun scrollVideoPlayer(linearLayoutManager: LinearLayoutManager) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every state change is forwarded, so the helper sees when scrolling settles.
                mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no attached children these return -1, which the bounds checks below reject.
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                if (firstVisibleItem >= 0 && firstVisibleItem < mAdapter.data.size) {
                    // If the first visible item is playable, the visible span is passed on. For
                    // example, first 4 and last 6 give onScroll(2).
                    if (mAdapter.getItemViewType(firstVisibleItem) == 1001 ||
                        mAdapter.getItemViewType(firstVisibleItem) == 17
                    ) {
                        mScrollCalculatorHelper.onScroll(lastVisibleItem - firstVisibleItem)
                        return
                    }
                }

                if (lastVisibleItem < 0 || lastVisibleItem >= mAdapter.data.size) {
                    return
                }
                // Otherwise the helper is called only when the last visible item is playable; if
                // neither end is, it is not called.
                if (mAdapter.getItemViewType(lastVisibleItem) != 1001 &&
                    mAdapter.getItemViewType(lastVisibleItem) != 17
                ) {
                    return
                }
                mScrollCalculatorHelper.onScroll(lastVisibleItem - firstVisibleItem)
            }
        })
    }

    private fun notifyDataChanged() {
        // Every item whose first data entry's jumpId equals the event's contentId gets its like
        // flag and count set in place. It is then rebound with the interact payload, so duplicates
        // are each refreshed.
        LiveEventBus.get("like_done", EventLikeBean::class.java)
            .observe(viewLifecycleOwner) { bean ->
                mAdapter.data.forEachIndexed { position, model ->
                    if (model.propValue.dataList?.getOrNull(0)?.jumpId == bean.contentId) {
                        mAdapter.notifyChanged {
                            val item = model.propValue.dataList?.getOrNull(0)
                            item?.isLiked = bean.isLike()
                            item?.likesCount = bean.likeCount
                            mAdapter.setPayloadData(
                                position,
                                model,
                                "payload_interact"
                            )
                        }
                    }
                }
            }
        // Same scan keyed on groupId: matching items get their fan flag updated and are rebound
        // with the follow payload.
        LiveEventBus.get("event_follow", EventFollowModel::class.java)
            .observe(viewLifecycleOwner) { bean ->
                mAdapter.data.forEachIndexed { position, model ->
                    if (model.propValue.dataList?.getOrNull(0)?.groupId == bean.contentId) {
                        mAdapter.notifyChanged {
                            val item = model.propValue.dataList?.getOrNull(0)
                            item?.groupIsFans = bean.isFollow()
                            mAdapter.setPayloadData(
                                position,
                                model,
                                "payload_follow"
                            )
                        }
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Pausing the fragment pauses the video manager's playback.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroy releases every video held by the manager.
        GSYVideoManager.releaseAllVideos()
    }
}
