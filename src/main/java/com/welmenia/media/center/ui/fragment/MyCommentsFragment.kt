/*
 * Shows one type of the user's comments as a paged list that supports pull-to-refresh and
 * load-more. The view model reports results, empty, error and completion through LiveData, and the
 * fragment applies them to the state layout and the adapter. The flag replace decides whether a
 * result replaces the list or is appended to it. An event-bus flag switches editing mode, in which
 * items show checkboxes and the checked comments can be deleted.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentMyCommentsBinding
import com.welmenia.media.center.ui.adapter.MyCommentAdapter
import com.welmenia.media.center.viewmodels.viewmodel.MyCommentViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Constance
import com.welmenia.media.style.extensions.firstAndRetry

/**
 * 我的评论的一类（type 由 MyCommentViewModel 从参数 intent_data 读取）：分页列表；
 * 页面的"编辑"（事件 my_comment_edit，false 为编辑中）显示勾选框和删除按钮，删除勾选的评论
 */
class MyCommentsFragment : BaseFragment(R.layout.center_fragment_my_comments) {
    companion object {
        /**
         * The type is passed under the same key that the adapter reads back in this fragment.
         */
        fun newInstance(type: Int) = MyCommentsFragment().apply { arguments = bundleOf(Constance.INTENT_DATA to type) }
    }

    private val binding: CenterFragmentMyCommentsBinding by viewBinding()
    private val viewModel: MyCommentViewModel by viewModels()
    private val adapter: MyCommentAdapter by lazy {
        // The callback writes each checkbox change back into the item at that position. getOrNull
        // ignores positions outside the list.
        MyCommentAdapter(requireArguments().getInt(Constance.INTENT_DATA)) { isChecked, position ->
            adapter.data.getOrNull(position)?.isChecked = isChecked
        }
    }
    /**
     * True while the page is in editing mode. Newly loaded items copy this value into isEdit.
     */
    private var editing = false

    /** 下一页结果替换列表（刷新后）还是接在后面 */
    private var replace = true

    override fun init() {
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = adapter
        // Both the first load and every retry from the state layout start again at the first page.
        binding.stateLayout.firstAndRetry { refresh() }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Load-more is only enabled while the view model reports that the list is paged.
        viewModel.isPagedLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            // Clears the list so that no stale rows remain behind the empty state.
            adapter.setList(null)
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner) { model ->
            binding.stateLayout.showContent()
            // Items loaded during editing show checkboxes immediately, matching the rows already
            // on screen.
            val records = model.records.orEmpty().onEach { it.isEdit = editing }
            if (replace) adapter.setList(records) else adapter.addData(records)
            // Example: refresh sets replace, so page 1 replaces the list. replace is now false, so
            // page 2 from loadMore is appended.
            replace = false
        }
        // After a successful delete, the list reloads from the first page.
        viewModel.deleteLiveData.observe(viewLifecycleOwner) { if (it) refresh() }
        LiveEventBus.get("my_comment_edit", Boolean::class.java).observe(viewLifecycleOwner) { notEditing ->
            editing = !notEditing
            binding.tvDelete.isVisible = editing
            adapter.data.forEach {
                it.isEdit = editing
                // Leaving editing mode clears every check, so the next edit starts with nothing
                // selected.
                if (!editing) it.isChecked = false
            }
            // Every row's mode may change, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }
        binding.tvDelete.throttleClick {
            // Items without a commentId are skipped. With nothing checked, no delete request is
            // sent.
            val ids = adapter.data.filter { it.isChecked }.mapNotNull { it.commentId }
            if (ids.isNotEmpty()) viewModel.deleteMyComment(0, ids)
        }
    }

    private fun refresh() {
        // The flag is set before the request so that the first result replaces the current list.
        replace = true
        viewModel.refresh()
    }
}
