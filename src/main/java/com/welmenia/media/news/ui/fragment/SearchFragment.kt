/*
 * Shows one type of result for a search keyword in a paged list. init reads type and keyword from
 * the arguments and gives them to SearchViewModel, then observes newsLiveData. A page with current
 * 0 replaces the list, any other page is appended, and itemsOf picks the list of SearchModel that
 * matches the type. bindListStates links a ViewModel's empty, error, paging and finish signals to
 * the state and refresh layouts, and SearchAllFragment uses it too.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentArticleBinding
import com.welmenia.media.news.model.SearchModel
import com.welmenia.media.news.ui.adapter.SearchAdapter
import com.welmenia.media.news.viewmodels.SearchViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.widget.statelayout.StateLayout

/**
 * 一种类型的搜索结果（搜索页除“综合”外的标签）：分页列出该类型命中的内容
 */
class SearchFragment : BaseLazyFragment(R.layout.news_fragment_article) {

    private val binding by viewBinding(NewsFragmentArticleBinding::bind)
    private val viewModel: SearchViewModel by viewModels()

    override fun init() {
        // getInt returns 0 when the key is missing, and 0 matches no branch of itemsOf, so such a
        // page stays empty.
        val type = requireArguments().getInt(SearchViewModel.KEY_TYPE)
        val content = requireArguments().getString(SearchViewModel.KEY_CONTENT).orEmpty()
        viewModel.setType(type)
        viewModel.setContent(content)
        val adapter = SearchAdapter(content)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        bindListStates(viewLifecycleOwner, viewModel, binding.stateLayout, binding.refreshLayout)
        viewModel.newsLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // For example, a first page of 10 sets the list to those 10, and the next page adds
            // its items after them.
            if (it.current == 0) adapter.setList(it.itemsOf(type)) else adapter.addData(it.itemsOf(type))
        }
    }

    /**
     * Sets the retry action to refresh and shows the loading state.
     */
    override fun lazyInit() {
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
    }

    /**
     * A type that is not listed, or a null list for a listed type, gives an empty list, so the
     * adapter never receives null.
     */
    private fun SearchModel.itemsOf(type: Int): List<Any> = when (type) {
        1 -> newsList
        2 -> videoList
        3 -> liveList
        4 -> questionList
        5 -> revelationList
        9 -> advertisementList
        15 -> subjectList
        20 -> serviceList
        22 -> groupList
        else -> null
    }.orEmpty()

    companion object {
        fun newInstance(type: Int, content: String) = SearchFragment().apply {
            arguments = bundleOf(SearchViewModel.KEY_TYPE to type, SearchViewModel.KEY_CONTENT to content)
        }
    }
}

/** 列表页的状态：空、错误、刷新/加载结束、能否加载更多 */
internal fun bindListStates(owner: LifecycleOwner, viewModel: BaseViewModel, stateLayout: StateLayout, refreshLayout: SmartRefreshLayout) {
    // Both gestures call into the ViewModel, which decides what a refresh or the next page means.
    refreshLayout.setOnRefreshListener { viewModel.refresh() }
    refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
    // Load-more starts off, and only isPagedLiveData turns it on.
    refreshLayout.setEnableLoadMore(false)
    // Only the state layout changes here; the spinners are stopped through
    // finishRefreshLoadMoreLiveData.
    viewModel.emptyLiveData.observe(owner) { stateLayout.showEmpty() }
    viewModel.errorLiveData.observe(owner) { stateLayout.showError() }
    viewModel.isPagedLiveData.observe(owner) { refreshLayout.setEnableLoadMore(it) }
    // Both are ended together because a finished request may have come from either gesture.
    viewModel.finishRefreshLoadMoreLiveData.observe(owner) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }
}
