/*
 * Lists the anchor's messages for one live room, read through the activity-scoped
 * LiveDetailViewModel. init turns off load-more, wires pull-to-refresh to getAnchorMessage,
 * observes anchorLiveData and then requests once. Each emission ends the refresh and replaces the
 * list.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCommonRecycleviewBinding
import com.welmenia.media.news.ui.adapter.LiveRoomAdapter
import com.welmenia.media.news.viewmodels.LiveDetailViewModel

/**
 * 直播间页：主播发的图文，下拉重新读
 */
class LiveRoomFragment : BaseFragment(R.layout.news_fragment_common_recycleview) {
    private val binding: NewsFragmentCommonRecycleviewBinding by viewBinding()
    private val viewModel: LiveDetailViewModel by activityViewModels()
    private val mAdapter by lazy { LiveRoomAdapter() }

    override fun init() {
        // A missing liveId becomes an empty string and is still requested.
        val liveId = requireArguments().getString(LIVE_ID).orEmpty()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.getAnchorMessage(liveId) }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        viewModel.anchorLiveData.observe(viewLifecycleOwner) {
            // The spinner is ended on every emission, including the first load.
            binding.refreshLayout.finishRefresh()
            // setList replaces the whole list, so a refresh never duplicates older messages;
            // unlike the chat room, there is no scroll after loading.
            mAdapter.setList(it)
        }
        viewModel.getAnchorMessage(liveId)
    }

    companion object {
        private const val LIVE_ID = "liveId"

        /**
         * The id goes in the arguments bundle and is read back in init under LIVE_ID.
         */
        fun create(liveId: String) = LiveRoomFragment().apply { arguments = bundleOf(LIVE_ID to liveId) }
    }
}
