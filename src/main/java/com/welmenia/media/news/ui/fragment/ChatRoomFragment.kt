/*
 * Shows a live room's chat records. They come from the activity-scoped LiveDetailViewModel, so
 * other fragments of the same activity share it. init wires pull-to-refresh to a new fetch,
 * observes chatLiveData and then fetches once. Each result replaces the whole list and scrolls to
 * its last entry.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCommonRecycleviewBinding
import com.welmenia.media.news.ui.adapter.ChatRoomAdapter
import com.welmenia.media.news.viewmodels.LiveDetailViewModel

/**
 * 直播间的聊天室：消息从早到晚，最新的在底部；下拉重新读；发言在直播间下方的输入栏
 */
class ChatRoomFragment : BaseFragment(R.layout.news_fragment_common_recycleview) {
    private val binding: NewsFragmentCommonRecycleviewBinding by viewBinding()
    private val viewModel: LiveDetailViewModel by activityViewModels()
    private val mAdapter by lazy { ChatRoomAdapter() }

    override fun init() {
        // A missing liveId becomes an empty string and is still requested.
        val liveId = requireArguments().getString(LIVE_ID).orEmpty()
        // Only pull-to-refresh is used; there is no paging.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.getLiveChatRecord(liveId) }
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        viewModel.chatLiveData.observe(viewLifecycleOwner) {
            // Every emission ends the refresh spinner, whether it came from a pull or from the
            // first fetch.
            binding.refreshLayout.finishRefresh()
            mAdapter.setList(it)
            // Scrolls to the last index, so a list of 5 goes to position 4; an empty list skips
            // this because -1 is not a position.
            if (it.isNotEmpty()) binding.recycleView.scrollToPosition(it.size - 1)
        }
        viewModel.getLiveChatRecord(liveId)
    }

    companion object {
        private const val LIVE_ID = "liveId"

        /**
         * The id is kept in the arguments bundle so it survives recreation, and init reads it back
         * under LIVE_ID.
         */
        fun create(liveId: String) = ChatRoomFragment().apply { arguments = bundleOf(LIVE_ID to liveId) }
    }
}
