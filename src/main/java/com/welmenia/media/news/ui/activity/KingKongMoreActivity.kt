/*
 * Lists the entries of one grid section with pull-to-refresh and load-more. mColumn sets the
 * adapter, the spacing decoration and the grid span. Both the state layout's refresh and a pull
 * call viewModel.refresh(), and a load-more calls loadMore(). Each delivery on moreLiveData
 * replaces or appends items based on viewModel.currentPage, and the counter is then advanced.
 * Tapping an item passes it to its intro extension.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.extensions.getDimension
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.news.viewmodels.KingKongViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommonRecycleviewBinding
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.widget.decoration.SpaceItemDecoration
import com.welmenia.media.news.ui.intro

/**
 * 金刚区更多
 */
@PageWhitelist
class KingKongMoreActivity : BaseActivity(R.layout.activity_common_recycleview) {

    private val binding by viewBinding<ActivityCommonRecycleviewBinding>()
    private val viewModel by viewModels<KingKongViewModel>()
    /**
     * Built in onCreate after the fields below are read, so it is null before then.
     */
    private var mAdapter: VerticalKingKongAdapter? = null

    @JvmField
    var mTitle: String? = null

    @JvmField
    var mItemTitlePosition: String? = null

    /**
     * Read once in onCreate, so later changes do not affect the layout. For example, 4 gives four
     * items per row.
     */
    @JvmField
    var mColumn: Int = 1

    @JvmField
    var mNodeId: String? = null

    @JvmField
    var nodeComponentId: String? = null

    @JvmField
    var mSortNum: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, mTitle)
        binding.stateLayout.onRefresh { _ ->
            viewModel.refresh()
        }.showLoading()
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Ends both the refresh and load-more animations, whichever one was running.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Stops further load-more requests until the layout's footer state is reset.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        mAdapter = VerticalKingKongAdapter(mColumn, true,mItemTitlePosition)
        // The spacing is derived from the column count through dynamicKingKongDivider, so the gaps
        // stay consistent with the span count set below.
        binding.recycleView.addItemDecoration(SpaceItemDecoration(mColumn,
                mColumn.dynamicKingKongDivider(),
                getDimension(R.dimen.component_list_inside_item_space).toInt(),
                false))
        binding.recycleView.layoutManager = GridLayoutManager(this, mColumn)
        binding.recycleView.adapter = mAdapter
        viewModel.moreLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Only page 1 replaces the list, and any other page appends. This check reads
            // currentPage before the increment below, so the view model must set it back to 1 for
            // a refresh to replace the list.
            if (viewModel.currentPage == 1) {
                mAdapter?.setList(it.dataList)
            } else {
                // A null list on a later page adds nothing, and the counter still advances.
                mAdapter?.addData(it.dataList ?: emptyList())
            }
            viewModel.currentPage++
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            val item = mAdapter?.getItemOrNull(position) ?: return@setOnItemClickListener
            item.intro(context = this@KingKongMoreActivity)
        }
    }
}
