/*
 * Shows the mall's exchange orders as a paged list with pull-to-refresh and load-more, driven by
 * the LiveData of MallOrderListViewModel. The activity only forwards gestures to refresh() or
 * loadMore() and reflects what comes back: page 1 replaces the rows, later pages append, and empty
 * or error results switch the state layout. Tapping a row opens the order detail with that order's
 * id, and any EVENT_CANCEL_ORDER event reloads from page 1 so a cancelled order's status updates.
 */
package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.therouter.TheRouter
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.EVENT_CANCEL_ORDER
import com.welmenia.media.mall.R
import com.welmenia.media.mall.ui.adapter.OrderListAdapter
import com.welmenia.media.mall.viewmodels.MallOrderListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommonRecycleviewBinding

/**
 * 兑换记录：我的订单（分页），点开看详情；详情里取消后刷新
 */
class OrderListActivity : BaseActivity(R.layout.activity_common_recycleview) {

    private val binding by viewBinding<ActivityCommonRecycleviewBinding>()
    private val viewModel: MallOrderListViewModel by viewModels()
    private val adapter = OrderListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.mall_order_list)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        // Routes to "/mall/orderDetail" with the tapped order's id under the key "id".
        adapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/mall/orderDetail").withString("id", adapter.getItem(position).id).navigation(this)
        }

        // The state layout starts in its loading view, and its retry action runs the same refresh
        // as a pull.
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        // Load-more follows whatever isPagedLiveData emits, so it can be switched off once paging
        // ends.
        viewModel.isPagedLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // Both finishers run because this event does not say whether a refresh or a load-more has
        // just ended.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.orderInfoLiveData.observe(this) {
            binding.stateLayout.showContent()
            // For example, after a refresh the page has current 1 and setList drops the old rows;
            // page 2 or later is appended with addData.
            if (it.current == 1) adapter.setList(it.records) else adapter.addData(it.records)
        }
        // The Boolean carried by the event is ignored; any cancel reloads the whole list.
        LiveEventBus.get(EVENT_CANCEL_ORDER, Boolean::class.java).observe(this) { viewModel.refresh() }
        // Starts the first load; the retry and pull handlers above reuse the same call.
        viewModel.refresh()
    }
}
