/*
 * Shows one media account's homepage: a header with images, name, counts and a follow button, then
 * a paged list of content items, both loaded by MediaInfoViewModel for mediaId. onCreate links the
 * view model's LiveData to the page and list state layouts and to the refresh layout, whose pull
 * and load-more gestures call back into the view model. "like_done" and "event_follow" bus events
 * keep list items and the follow button in step, and this screen posts "event_follow" itself after
 * a follow change. Scrolling of the outer scroll view is passed to ScrollCalculatorHelper, and
 * GSYVideoManager is paused and released with the activity.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaPersonalBinding
import com.welmenia.media.news.model.MediaInfoModel
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.viewmodels.MediaInfoViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.formatNumber
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.EventLikeBean
import com.welmenia.media.style.utils.ScrollCalculatorHelper
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.utils.RefreshLayoutMediator
import com.welmenia.media.widget.scrollview.ObservableScrollView
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * 媒体主页
 *
 */
@PageTypeWhitelist
@PageWhitelist
class MediaPersonalHomepageActivity : BaseActivity(R.layout.news_activity_media_personal) {

    @JvmField
    var mediaId: String? = null

    /**
     * Current follow state, sent to updateFollowState on each click, flipped on success and
     * overwritten by matching "event_follow" events.
     */
    private var isFans = false
    /**
     * Stays null until the first infoData arrives, and until then "event_follow" events are
     * ignored.
     */
    private var infoModel : MediaInfoModel? = null
    /**
     * Binds to the first child of the content view, which exists only after the layout id given to
     * BaseActivity is inflated; otherwise it throws.
     */
    private val binding: NewsActivityMediaPersonalBinding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityMediaPersonalBinding.bind(
            (findViewById<ViewGroup>(
                android.R.id.content
            )).getChildAt(0) //这里不需要任何参数，直接无脑传一个根view即可
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )
    }

    private val viewModel: MediaInfoViewModel by viewModels()

    /**
     * Built with the R.id.video_player view id and fed from the scroll listener at the end of
     * onCreate.
     */
    private val mScrollCalculatorHelper: ScrollCalculatorHelper by lazy {
        ScrollCalculatorHelper(R.id.video_player)
    }

    /**
     * This one instance is also queried by the scroll listener for visible positions.
     */
    private val mLinearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    private val mAdapter: MediaListAdapter by lazy {
        MediaListAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setSystemPadding()
        showTitleBarTransparentCompat()
        coordinateEvent()
        binding.ivBack.onClick {
            onBackPressed()
        }
        // Set before any refresh is started, so the first request already carries the id.
        viewModel.jumpId = mediaId
        // Errors replace the whole page, while an empty result only affects listStateLayout,
        // leaving the header visible.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.listStateLayout.showEmpty()
        }
        // One signal ends both animations, since it does not say which gesture started the load.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }
        //刷新
        binding.refreshLayout.setOnRefreshListener{
            viewModel.refresh()
        }
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Each emission registers a new follow click listener that captures that model's id.
        viewModel.infoData.observe(this){ model ->
            binding.stateLayout.showContent()
            infoModel = model

            imageLoaderOf().apply {
                loadImage(binding.ivHeader, model.bgImageUrl,R.mipmap.pic_rmh_bg,R.mipmap.pic_rmh_bg)
                loadCircleImage(binding.avatar, model.imageUrl,R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
                loadCircleImage(binding.titleBarHeader, model.imageUrl,R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
            }
            isFans = model.isFans
            binding.tvFollow.setFollowState(isFans)
            // Example: isFans false is sent; on success isFans becomes true, the button shows
            // followed, and (id, true) is posted, which this screen's own observer also receives
            // and applies again.
            binding.tvFollow.throttleClick {
                DefaultApiRepository.instance.updateFollowState(this@MediaPersonalHomepageActivity,isFans, model.id){
                    isFans = !isFans
                    binding.tvFollow.setFollowState(isFans)
                    LiveEventBus.get("event_follow",EventFollowModel::class.java).post(EventFollowModel(model.id, isFans))
                }
            }

            binding.titleView.text = model.institutionName
            binding.titleBarView.text = model.institutionName
            binding.tvTopNum.text = model.topCount.toString()
            binding.tvFansNum.text = model.fansCount.toString()
            // Only the like count goes through formatNumber; top and fans counts are shown as
            // plain numbers.
            binding.tvLikeNum.text = formatNumber(model.likeCount.toString(), false, true)
            binding.tvDescribe.setContent(model.remark)
            binding.tvDescribe.isVisible = !model.remark.isNullOrEmpty()
            binding.tvIp.text = "IP " + model.att
        }

        // A dedicated pool keeps up to 20 recycled views of view type 0.
        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(0,20)
        binding.recyclerView.setRecycledViewPool(pool)
        binding.recyclerView.layoutManager = mLinearLayoutManager
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemSpaceDivider()
        // With nested scrolling off, scrolling is handled by the outer scrollView, which is why
        // its listener drives the video helper.
        binding.recyclerView.isNestedScrollingEnabled = false
        viewModel.infoListData.observe(this){
            binding.listStateLayout.showContent()
            // Page 1 replaces the list, for a refresh; later pages are appended, with null records
            // adding nothing.
            if(it.current == 1){
                mAdapter.setList(it.records?.filterNotNull())
            }else{
                mAdapter.addData(it.records.orEmpty().filterNotNull())
            }
        }
        // getItemOrNull may return null, in which case null type, id and title are passed on.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position)
            startDetails("2", item?.type, item?.id, jumpTitle = item?.title)
        }
        notifyFavoriteInteractChanged()
        binding.scrollView.setOnScrollChangeListener(object: ObservableScrollView.OnScrollChangeListener {
            private var firstVisibleItem = 0
            private var lastVisibleItem = 0
            // Passes the count of visible rows, e.g. first 3 and last 5 give 2.
            override fun onScrollChange(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition()
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition()
                mScrollCalculatorHelper.onScroll(lastVisibleItem - firstVisibleItem)
            }

            override fun onScrollState(scrollState: Int) {
                mScrollCalculatorHelper.onScrollStateChanged(binding.recyclerView, scrollState)
            }

        })
    }



    /**
     * 通知刷新状态
     */
    private fun notifyFavoriteInteractChanged() {
        // Items not in this list are ignored; the index is used only once a match is found.
        LiveEventBus.get("like_done", EventLikeBean::class.java).observe(this) {
            val item = mAdapter.data.firstOrNull { that -> that.id == it.contentId }
            val index = mAdapter.getItemPosition(item)
            if (item != null) {
                item.isLike = it.isLike()
                item.likeCount = it.likeCount
                // Rebinds only with the "payload_interact" payload, not a full item redraw.
                mAdapter.setPayloadData(index, item, "payload_interact")
            }
        }
        LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(this){
            val item = infoModel
            if(item != null){
                // Events for other media ids are ignored.
                if(item.id == it.contentId){
                    isFans = it.isFollow()
                    binding.tvFollow.setFollowState(it.isFollow())
                }
            }
        }
    }

    private fun coordinateEvent(){

        // The stretching flag picks the title bar look: true gives white back and share icons on a
        // transparent bar, false gives dark font and dark icons.
        RefreshLayoutMediator(binding.refreshLayout, binding.scrollView, binding.ivHeader, binding.toolbar ,binding.buttonBarLayout)
            .stretching {
                if (it) {
                    showTitleBarTransparentCompat()
                    binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
                    binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_white_24)
                } else {
                    showTitleBarTransparentDarkFontCompat()
                    binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                    binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
                }
            }
        // The collapsed title bar starts hidden and the toolbar transparent, before any scroll.
        binding.buttonBarLayout.alpha = 0f
        binding.toolbar.setBackgroundColor(0)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops playback while the screen is not in front.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing on destroy frees the players this page created.
        GSYVideoManager.releaseAllVideos()
    }
}
