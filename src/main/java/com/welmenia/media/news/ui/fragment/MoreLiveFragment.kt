/*
 * Shows a paged two-column grid of live items from MoreLiveViewModel with pull-to-refresh and
 * load-more. Refresh and retry call refresh(), and load-more calls loadMore(). Each page that
 * arrives through recordLiveData either replaces the list (page 1) or is appended to it. Load-more
 * is switched off once the current page equals the page count and switched back on by each
 * refresh. Tapping an item opens the live detail with its title, its id and a content type of 3.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCommonRecycleviewBinding
import com.welmenia.media.news.ui.adapter.MoreLiveAdapter
import com.welmenia.media.news.viewmodels.MoreLiveViewModel
import com.welmenia.media.provider.news.startLiveDetail
import com.welmenia.media.widget.decoration.SpaceItemDecoration

/**
 * 描述:视频直播页更多直播 Fragment
 */
class MoreLiveFragment : BaseFragment(R.layout.news_fragment_common_recycleview) {
    private val binding: NewsFragmentCommonRecycleviewBinding by viewBinding()
    private val viewModel: MoreLiveViewModel by viewModels()
    private val mAdapter by lazy { MoreLiveAdapter() }
    public override fun init() {
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            // Reaching the last page disables load-more, so it must be turned back on here.
            // Otherwise a refresh after the end would leave it off.
            binding.refreshLayout.setEnableLoadMore(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        // The emitted value is ignored, so both animations are stopped whichever gesture was
        // running.
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        // Adds spacing for the 2-span grid, with the dp values converted to pixels for the screen
        // density.
        binding.recycleView.addItemDecoration(SpaceItemDecoration(2, dp2px(7f).toInt(), dp2px(20f).toInt(), false))
        binding.recycleView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycleView.adapter = mAdapter
        viewModel.recordLiveData.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            // Page 1 comes from a refresh, so the list is replaced. Any other page is appended,
            // with null records treated as an empty page.
            if (model.current == 1) {
                mAdapter.setList(model.records)
            } else {
                mAdapter.addData(model.records ?: emptyList())
            }
            // For example, with pages = 3 the response with current = 3 turns load-more off. If
            // pages is 1, the first page already does.
            if (model.current == model.pages) {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.let {
                startLiveDetail {
                    withString("jumpTitle", it.title)
                    withString("jumpId", it.id)
                    withInt("contentType", 3)
                }
            }
        }
    }

    companion object {
        private const val LIVE_ID = "liveId"
        private const val GROUP_ID = "groupId"
        fun create(liveId: String?, groupId: String?): MoreLiveFragment {
            val fragment = MoreLiveFragment()
            // Both ids may be null and are stored as they are.
            fragment.arguments = bundleOf(LIVE_ID to liveId, GROUP_ID to groupId)
            return fragment
        }
    }
}
