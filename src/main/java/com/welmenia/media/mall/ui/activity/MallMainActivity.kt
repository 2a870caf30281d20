package com.welmenia.media.mall.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.therouter.TheRouter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivityMainBinding
import com.welmenia.media.mall.ui.adapter.MainListAdapter
import com.welmenia.media.mall.viewmodels.MainViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity

/**
 * 积分商城首页：我的积分、赚积分入口、兑换记录入口与商品列表（分页）
 */
class MallMainActivity : BaseActivity(R.layout.mall_activity_main) {

    private val binding by viewBinding<MallActivityMainBinding>()
    private val viewModel: MainViewModel by viewModels()
    private val adapter = MainListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setRightTitle(R.string.mall_order_list).setOnRightListener {
            TheRouter.build("/mall/orderList").navigation(this)
        }
        binding.receiveIntegralBtn.throttleClick { TheRouter.build("/mall/earnIntegral").navigation(this) }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/mall/goodsDetail").withString("id", adapter.getItem(position).id).navigation(this)
        }

        binding.stateLayout.onRefresh { viewModel.initialize() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.isPagedLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.goodsLiveData.observe(this) {
            binding.stateLayout.showContent()
            if (it.current == 1) adapter.setList(it.records) else adapter.addData(it.records)
        }
        viewModel.initialize()
    }

    /** 积分可能在兑换、签到后变化，回到本页时重新获取 */
    override fun onResume() {
        super.onResume()
        DefaultApiRepository.getInstance().getMyIntegral { binding.currentIntegralTv.text = "$it" }
    }
}
