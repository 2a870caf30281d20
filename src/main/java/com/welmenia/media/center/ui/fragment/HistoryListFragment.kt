/*
 * Shows one type of viewing history and hands refresh and load-more to HistoryListViewModel, then
 * renders what its LiveData streams report. init sets the layout by type and wires
 * pull-to-refresh, the state layout and the observers. Each record page either replaces or appends
 * the adapter data. After each page and on every resume, delete() rebinds the host
 * HistoryActivity's title bar. Its right button is enabled only while the adapter holds items, and
 * a click asks for confirmation, deletes this type's history, refreshes and toasts the outcome.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentListBinding
import com.welmenia.media.center.ui.activity.HistoryActivity
import com.welmenia.media.center.ui.adapter.CollectAndRecordAdapter
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.HistoryListViewModel
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.widget.decoration.GridSpaceItemDecoration
import com.welmenia.media.widget.toolbar.OnSimpleTitleBarListener
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class HistoryListFragment : BaseFragment(R.layout.center_fragment_list) {
    companion object {
        private const val TYPE = "type"
        /**
         * Factory called as HistoryListFragment(type). The type goes into the arguments bundle so
         * it is kept when the fragment is recreated.
         */
        operator fun invoke(type: Int): HistoryListFragment {
            val fragment = HistoryListFragment()
            fragment.arguments = bundleOf(TYPE to type)
            return fragment
        }
    }

    private val binding: CenterFragmentListBinding by viewBinding()
    /**
     * Falls back to 1 only when there is no arguments bundle at all. A bundle without the key
     * yields getInt's default of 0.
     */
    private val type: Int by lazy {
        arguments?.getInt(TYPE) ?: 1
    }

    private lateinit var adapter: CollectAndRecordAdapter
    val viewModel: HistoryListViewModel by viewModels { Injector.provideListViewModelFactory(this) }

    override fun init() {
        // Hands the type to the view model before any refresh is triggered below.
        viewModel.type = type
        adapter = CollectAndRecordAdapter(type)
        binding.recycleView.adapter = adapter
        // Type 2 uses a two-column staggered grid with spacing converted from 5dp and 4dp to
        // pixels. Every other type uses a plain vertical list.
        if (type == 2) {
            binding.recycleView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recycleView.addItemDecoration(GridSpaceItemDecoration(5f.dp2px().toInt(), 4f.dp2px().toInt(), true))
        } else {
            binding.recycleView.layoutManager = LinearLayoutManager(context)
        }

        // Starts in the loading state. The state layout's retry action triggers the same refresh
        // as pull-to-refresh.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Ends both indicators because the event does not say whether a refresh or a load-more
        // finished.
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }
        viewModel.recordLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the list, as after a refresh, and later pages are appended. Null
            // entries are dropped in both cases.
            if (it.current == 1) {
                adapter.setList(it.dataList?.filterNotNull()?.toMutableList())
            } else {
                adapter.addData(it.dataList?.filterNotNull()?.toMutableList() ?: emptyList())
            }
            // Re-evaluates the clear button, since the item count may have moved to or from zero.
            delete(type)
        }

    }

    override fun onResume() {
        super.onResume()
        delete(type)
    }

    /**
     * Casts the host to HistoryActivity, which throws if the host is anything else. The method
     * deletes nothing itself. It only enables or disables the title bar's clear button and, when
     * items exist, installs that button's listener.
     */
    private fun delete(type: Int) {
        val historyActivity = requireActivity() as HistoryActivity
        if (adapter.itemCount > 0) {
            deleteBtnEnable(historyActivity, true)
            // This replaces the whole title bar listener, so the left back action has to be set
            // again here.
            historyActivity.titleBar.setOnTitleBarListener(object : OnSimpleTitleBarListener() {
                override fun onLeftClick(v: View?) {
                    requireActivity().onBackPressed()
                }

                override fun onRightClick(v: View?) {
                    // Deletion runs only after the user confirms. The subscription is bound to the
                    // view lifecycle, and errors are ignored.
                    DialogManager.showMessageDialog(historyActivity, toText(R.string.center_clear_histories), positiveAction = {
                        viewModel.deleteViewHistory(type)
                            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
                            .subscribe({
                                // The refresh reloads page 1, whose arrival calls delete() again
                                // and disables the button if nothing is left.
                                viewModel.refresh()
                                // Joins the delete label with the success or failure text, chosen
                                // by the emitted boolean.
                                toast(toText(R.string.center_delete_histories) + (if (it) toText(R.string.center_success) else toText(R.string.center_failed)))
                            }, {})
                    })
                }
            })
        } else {
            deleteBtnEnable(historyActivity, false)
        }
    }

    private fun deleteBtnEnable(historyActivity: HistoryActivity, enable: Boolean) {
        // Enabled state uses the alpha_90 black and disabled state the alpha_35 black.
        historyActivity.titleBar.setRightColor(if (enable) R.color.material_black_1000_alpha_90.toColorInt() else R.color.material_black_1000_alpha_35.toColorInt())
        historyActivity.titleBar.setRightViewEnabled(enable)
    }
}
