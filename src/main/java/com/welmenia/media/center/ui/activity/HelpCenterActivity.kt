/*
 * Lists help entries page by page from HelpViewModel and opens the tapped one in the detail page,
 * passing the whole entry as a serializable extra. Page 1 loads on first show, on retry and on
 * pull-to-refresh. Load more asks for current, which is set after each successful page.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.therouter.TheRouter
import com.welmenia.media.center.CenterType
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAppointmentBinding
import com.welmenia.media.center.extensions.getCenterString
import com.welmenia.media.center.model.HelpModel
import com.welmenia.media.center.viewmodels.viewmodel.HelpViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 帮助中心：帮助的标题，分页；点一条打开帮助详情（/center/helpDetails）
 */
class HelpCenterActivity : BaseActivity(R.layout.center_activity_appointment) {
    private val binding: CenterActivityAppointmentBinding by viewBinding()
    private val viewModel: HelpViewModel by viewModels()
    private val adapter = object : BaseQuickAdapter<HelpModel, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: HelpModel) {
            holder.setText(android.R.id.text1, item.title)
        }
    }

    /** 下一次要取的页 */
    private var current = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, getCenterString(CenterType.HELP))
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        // The clicked entry is sent under HelpDetailActivity's key, which is the key that page
        // reads.
        adapter.setOnItemClickListener { _, _, position ->
            TheRouter.build("/center/helpDetails").withSerializable(HelpDetailActivity.BUNDLE_HELP_MODEL, adapter.getItem(position)).navigation(this)
        }
        binding.stateLayout.firstAndRetry { load(1) }
        binding.refreshLayout.setOnRefreshListener { load(1) }
        binding.refreshLayout.setOnLoadMoreListener { load(current) }
    }

    private fun load(page: Int) {
        // An error on page 1 shows the error state; a failed later page is dropped quietly and the
        // list stays as it was.
        lifecycleScope.launch {
            viewModel.getHelpList(page)
                .catch { if (page == 1) binding.stateLayout.showError() }
                .collect {
                    val records = it.records.orEmpty()
                    // Only an empty first page shows the empty state; an empty later page keeps
                    // the content.
                    if (page == 1 && records.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
                    if (page == 1) adapter.setList(records) else adapter.addData(records)
                    current = page + 1
                    // Load more stays on while pages remain. With pages 3, loading page 2 leaves
                    // it on and loading page 3 turns it off.
                    binding.refreshLayout.setEnableLoadMore(page < it.pages)
                }
            // Runs after the flow completes or its error is caught, so both spinners stop either
            // way.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }
}
