/*
 * Shows the user's subscriptions as a paged list. Pull-to-refresh, load-more and the state
 * layout's first load and retry all call into AppointmentViewModel. The activity collects its
 * uiState flow to switch the state layout, end the refresh animations and fill the adapter. A
 * result for page 1 replaces the list, and later pages append to it. Tapping a row opens the
 * details page for that record.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAppointmentBinding
import com.welmenia.media.center.model.AppointmentModel
import com.welmenia.media.center.ui.adapter.AppointmentAdapter
import com.welmenia.media.center.viewmodels.viewmodel.AppointmentViewModel
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.network.UiState
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * description: 预约订阅
 */
@PageTypeWhitelist
@PageWhitelist
class AppointmentActivity: BaseActivity(R.layout.center_activity_appointment){

    private val binding: CenterActivityAppointmentBinding by viewBinding()
    private val viewModel: AppointmentViewModel by viewModels()
    /**
     * Created lazily on first use, which is when it is attached to the RecyclerView in onCreate,
     * before any state is collected.
     */
    private val mAdapter: AppointmentAdapter by lazy {
        AppointmentAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar,R.string.center_my_subscribe)
        binding.recycleView.adapter = mAdapter
        // The same refresh call serves as the state layout's first-load and retry action, so a
        // retry restarts from page 1.
        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed;
        // collectLatest drops a state's handling if a newer one arrives.
        lifecycleScope.launch {
            viewModel.uiState.collectLatest {
                when(it){
                    is UiState.Empty -> {
                        binding.stateLayout.showEmpty()
                    }
                    is UiState.Error -> {
                        binding.stateLayout.showError()
                        // The toast shows the error's toString text as is.
                        toast(it.toString())
                    }
                    is UiState.Complete -> {
                        // Complete ends both the refresh and the load-more animations, because the
                        // state does not say which gesture started the request.
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }
                    is UiState.NoMoreData -> {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    is UiState.Success -> {
                        binding.stateLayout.showContent()
                        // For example, after pull-to-refresh current is 1 and setList replaces
                        // everything, while page 2 or later appends; null records append nothing.
                        if (it.model.current == 1) {
                            mAdapter.setList(it.model.records)
                        } else {
                            mAdapter.addData(it.model.records ?: emptyList())
                        }
                    }
                }
            }
        }
        // getItemOrNull gives null for a position out of range; startDetails then receives a null
        // id and title.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItemOrNull(position) as AppointmentModel.Record?
            startDetails(
                "2", "3", item?.id,
                jumpTitle = item?.title
            )
        }
    }
}
