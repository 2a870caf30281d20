/*
 * Shows one page of collected or recorded items inside CollectActivity and keeps the activity's
 * title-bar delete button in step with the list. init passes the type to CollectListViewModel,
 * picks a layout, and routes the view model's LiveData events to the state layout, the refresh
 * layout and the adapter. Whenever data arrives or the fragment resumes, delete checks the adapter
 * count and either enables the right button with a clear-confirm dialog or disables it. Confirming
 * the dialog runs deleteCollection, then refreshes and toasts the result.
 */
package com.welmenia.media.center.ui.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentListBinding
import com.welmenia.media.center.ui.activity.CollectActivity
import com.welmenia.media.center.ui.adapter.CollectAndRecordAdapter
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.CollectListViewModel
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

class CollectListFragment : BaseFragment(R.layout.center_fragment_list) {

    internal val viewModel: CollectListViewModel by viewModels { Injector.provideCollectViewModelFactory(this) }
    private val binding: CenterFragmentListBinding by viewBinding(CenterFragmentListBinding::class)
    /**
     * Read once from the arguments; falls back to 1 when the fragment has no argument bundle.
     */
    private val type: Int by lazy { arguments?.getInt(TYPE) ?: 1 }

    private lateinit var adapter: CollectAndRecordAdapter

    companion object {
        private const val TYPE = "type"
        /**
         * Lets callers write CollectListFragment(2); the type lives in the arguments bundle.
         */
        operator fun invoke(type: Int): CollectListFragment = CollectListFragment().apply {
            arguments = bundleOf(TYPE to type)
        }
    }

    override fun init() {
        // Set before the refresh and load-more listeners below can call into the view model.
        viewModel.type = type
        adapter = CollectAndRecordAdapter(type)
        binding.recycleView.adapter = adapter
        // Type 2 gets a two-column staggered grid spaced with 5dp and 4dp values; every other type
        // gets a plain vertical list.
        if (type == 2) {
            binding.recycleView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.recycleView.addItemDecoration(
                GridSpaceItemDecoration(
                    dp2px(5f).toInt(),
                    dp2px(4f).toInt(),
                    true
                )
            )
        } else {
            binding.recycleView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Empty and error events swap the whole state layout away from content.
        viewModel.emptyLiveData.observe(viewLifecycleOwner, { binding.stateLayout.showEmpty() })
        viewModel.errorLiveData.observe(viewLifecycleOwner, { binding.stateLayout.showError() })
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner, { binding.refreshLayout.finishLoadMoreWithNoMoreData() })
        // A single event stops both the pull-to-refresh and the load-more spinners.
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner, {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        })
        viewModel.recordLiveData.observe(viewLifecycleOwner, {
            binding.stateLayout.showContent()
            // Page 1 replaces the list and later pages append to it; null entries are dropped, and
            // a null dataList clears the list on page 1 or appends nothing later.
            if (it.current == 1)
                adapter.setList(it.dataList?.filterNotNull()?.toMutableList()) else
                adapter.addData(it.dataList?.filterNotNull()?.toMutableList() ?: emptyList())
            // Re-checks the delete button after every data change, so a list that empties disables
            // it.
            delete(type)
        })
    }

    override fun onResume() {
        super.onResume()
        // The title bar belongs to the activity, so it is re-bound on resume.
        delete(type)
    }


    /**
     * Each call replaces the title bar listener, so the fragment that called last decides what the
     * buttons do.
     */
    private fun delete(type: Int) {
        // Throws if the fragment is hosted by any other activity.
        val activity = requireActivity() as CollectActivity
        if (adapter.itemCount > 0) {
            deleteBtnEnable(activity, true)
            activity.titleBar.setOnTitleBarListener(object : OnSimpleTitleBarListener() {
                override fun onLeftClick(v: View?) {
                    requireActivity().onBackPressed()
                }

                override fun onRightClick(v: View?) {
                    // The deletion runs only after the user confirms the message dialog.
                    DialogManager.showMessageDialog(
                        activity,
                        toText(R.string.center_clear_collect),
                        positiveAction = {
                            viewModel.deleteCollection(type).`as`(
                                AutoDispose.autoDisposable(
                                    AndroidLifecycleScopeProvider.from(viewLifecycleOwner)
                                )
                            ).subscribe(
                                {
                                    // Reloads page 1, whose result calls delete again and updates
                                    // the button; `it` is true when deletion succeeded.
                                    viewModel.refresh()
                                    toast(
                                        toText(R.string.center_delete_collect) +
                                                toText(if (it) R.string.center_success else R.string.center_failed)
                                    )
                                },
                                { }
                            )
                        }
                    )
                }
            })
        } else {
            deleteBtnEnable(activity, false)
        }
    }

    /**
     * Enabled uses the 90% alpha black and disabled the 35% one, alongside toggling whether the
     * button responds.
     */
    private fun deleteBtnEnable(activity: CollectActivity, enable: Boolean) {
        activity.titleBar.setRightColor(
            toColorInt(
                if (enable)
                    R.color.material_black_1000_alpha_90
                else
                    R.color.material_black_1000_alpha_35
            )
        )
        activity.titleBar.setRightViewEnabled(enable)
    }
}
