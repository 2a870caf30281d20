/*
 * Shows a paged list for one node, with pull-to-refresh and load-more. The node ids go to the view
 * model first; after that, the state layout and refresh layout trigger refresh or loadMore. Each
 * result either replaces or extends the adapter's data, depending on currentPage, which the
 * activity increments itself.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityOfficialBinding
import com.welmenia.media.news.ui.adapter.layout.OfficialNewsAdapter
import com.welmenia.media.news.viewmodels.OfficialViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

/**
 * 观观号列表
 */
@PageWhitelist
class OfficialMoreActivity : BaseActivity(R.layout.news_activity_official) {
    private val binding by viewBinding<NewsActivityOfficialBinding>()

    private val viewModel: OfficialViewModel by viewModels()

    /**
     * Plain public field that onCreate reads, together with the fields below.
     */
    @JvmField
    var nodeId: String? = null

    @JvmField
    var nodeComponentId: String? = null

    @JvmField
    var nodeTitle: String? = null

    @JvmField
    var columnId: String? = null

    @JvmField
    var columnName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitle(nodeTitle)

        // Set before any refresh so that every request carries these ids.
        viewModel.setRequestId(nodeId, nodeComponentId)
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // Both finish calls run on every signal, so whichever spinner is active stops.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        val adapter = OfficialNewsAdapter(columnId, columnName)
        binding.recyclerView.adapter = adapter
        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            // Page 1 replaces the list; later pages append, and a null dataList counts as empty.
            if (viewModel.currentPage == 1) {
                adapter.setList(it.dataList)
            } else {
                adapter.addData(it.dataList ?: emptyList())
            }
            // After the first result the page becomes 2, so the next loadMore result is appended.
            viewModel.currentPage++
        }
    }
}
