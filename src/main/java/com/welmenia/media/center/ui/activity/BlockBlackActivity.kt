/*
 * Shows the users the current user has blacked or shielded, one list per tab, with pull-to-refresh
 * and paged loading from BlockBlackViewModel. The selected type lives in the view model's handle
 * under "type". refresh reads that type, builds a fresh adapter for it and asks for the first
 * page, which arrives through recordLiveData. The replace flag decides whether a result replaces
 * the rows or is appended. Removing a row calls the repository for the list's own type and drops
 * the row only on success.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityBlockBinding
import com.welmenia.media.center.model.BlockDataModel
import com.welmenia.media.center.ui.adapter.BlackAdapter
import com.welmenia.media.center.viewmodels.viewmodel.BlockBlackViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry

/**
 * 黑名单：拉黑（type 1）与屏蔽（type 2）的用户两个标签，分页；取消拉黑或屏蔽后移出列表。
 * 路由参数 type 选开始的标签（默认 1）
 */
class BlockBlackActivity : BaseActivity(R.layout.center_activity_block) {
    private val binding: CenterActivityBlockBinding by viewBinding()
    private val viewModel: BlockBlackViewModel by viewModels()
    private lateinit var adapter: BlackAdapter
    private var replace = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Written into the intent before anything reads it, so the handle sees "1" when the route
        // gave no type.
        if (intent.getStringExtra("type").isNullOrEmpty()) intent.putExtra("type", "1")
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_blacklist)
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        for (title in listOf(R.string.center_black_users, R.string.center_shield_users)) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
        }
        // The start tab is selected before the listener is attached, so this choice does not write
        // type or show loading.
        binding.tabLayout.getTabAt(if (viewModel.handle.get<String>("type") == "2") 1 else 0)?.select()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 maps to type "1" and tab 1 to "2".
                viewModel.handle["type"] = (tab.position + 1).toString()
                binding.stateLayout.showLoading()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.stateLayout.firstAndRetry { refresh() }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.isPagedLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.recordLiveData.observe(this) {
            binding.stateLayout.showContent()
            // The first result after a refresh replaces the rows; each later page is appended.
            if (replace) adapter.setList(it.records) else adapter.addData(it.records.orEmpty())
            replace = false
        }
    }

    /** 按当前标签的 type 从第一页重新加载，列表换成该 type 的 */
    private fun refresh() {
        val type = viewModel.handle.get<String>("type")
        // A new adapter per refresh fixes the type its rows were loaded with, so an undo uses that
        // type even after the tab changes.
        adapter = BlackAdapter(type) { item, position -> undo(type, item, position) }
        binding.recycleView.adapter = adapter
        replace = true
        viewModel.refresh()
    }

    private fun undo(type: String?, item: BlockDataModel, position: Int) {
        // Runs only when the cancel call reports success; removing the last row switches to the
        // empty state.
        val removed = {
            adapter.removeAt(position)
            if (adapter.data.isEmpty()) binding.stateLayout.showEmpty()
        }
        if (type == "1") DefaultApiRepository.getInstance().cancelBlack(item.userId.orEmpty(), removed)
        else DefaultApiRepository.getInstance().cancelShield(item.userId.orEmpty(), removed)
    }
}
