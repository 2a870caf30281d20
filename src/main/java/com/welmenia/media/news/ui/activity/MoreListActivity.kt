/*
 * Paged list screen for one component. The ComponentStyleModel in the "component_paged" extra
 * supplies the title and seeds MoreListViewModel, whose LiveData then drives the screen. The first
 * page arrives through initializeList and replaces the adapter content, while later pages from
 * loadMoreList are appended. Separate signals end the refresh and load-more animations, mark the
 * end of the data, or show the empty and error states. Pull-to-refresh, load-more and the state
 * layout's retry all call back into the view model.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.viewmodels.MoreListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

/**
 *  dest: 列表分页页面
 */

@PageWhitelist
class MoreListActivity : BaseActivity(R.layout.news_activity_more_list) {

    private val binding: NewsActivityMoreListBinding by viewBinding()

    private val viewModel: MoreListViewModel by viewModels()

    /**
     * Stays null when the extra is missing. Every later use goes through ?., so incoming list data
     * is then dropped.
     */
    private var adapter: CommonStyleAdapter? = null

    /**
     * Passed unchanged, together with columnName, into CommonStyleAdapter.
     */
    @JvmField
    var columnId: String? = null

    @JvmField
    var columnName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        val data: ComponentStyleModel? = intent.getParcelableExtra("component_paged")
        // Without the extra, no title, adapter or view-model seed is set up. The refresh and
        // load-more listeners below are still attached.
        data?.let {
            setTitleCompat(binding.titleBar, it.propValue.listTitle)
            viewModel.setPagedModel(it)
            binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
            adapter = CommonStyleAdapter(this@MoreListActivity, columnId, columnName)
            binding.recycleView.adapter = adapter
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        // Both finish calls run together, whichever of refresh or load-more was in progress.
        viewModel.finishRefreshLoadMoreLiveData.observe(this){
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this){
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        viewModel.initializeList.observe(this) {
            binding.stateLayout.showContent()
            adapter?.setList(it)
        }
        viewModel.loadMoreList.observe(this) { adapter?.addData(it) }

        // Clicking an item opens the first entry of its dataList through intro(). Nothing happens
        // when propValue or dataList is null or dataList is empty. The cast expects every adapter
        // item to be a ComponentStyleModel.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItemOrNull(position)?.let {
                (it as ComponentStyleModel).propValue?.dataList?.getOrNull(0)?.let { media ->
                    media.intro()
                }
            }
        }
    }

}
