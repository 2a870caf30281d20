/*
 * Lists push messages page by page through MessageCenterViewModel, which reports results, empty,
 * error, paging and end of loading on separate live data. refresh marks the next result to replace
 * the list, and later results from load more are appended. The page reloads from the start
 * whenever it returns after being stopped, which covers coming back from message settings.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.therouter.TheRouter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityAppointmentBinding
import com.welmenia.media.center.ui.adapter.MessageAdapter
import com.welmenia.media.center.viewmodels.viewmodel.MessageCenterViewModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Constance
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.utils.UserSaved

/**
 * 消息中心：推送给 intent_data（未给时为推送别名，即用户 id）的消息，分页；右上角进入消息设置（全部已读、清空），回来时重新加载
 */
class MessageCenterActivity : BaseActivity(R.layout.center_activity_appointment) {
    private val binding: CenterActivityAppointmentBinding by viewBinding()
    private val viewModel: MessageCenterViewModel by viewModels()
    private val adapter = MessageAdapter()
    private var replace = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate, so the user id is in the extras before anything reads them;
        // an extra that already exists is kept, even if it is empty.
        if (!intent.hasExtra(Constance.INTENT_DATA)) intent.putExtra(Constance.INTENT_DATA, UserSaved.userId)
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, R.string.center_message_center)
        binding.titleBar.setRightTitle(R.string.center_message_setting)
        binding.titleBar.setOnRightListener { TheRouter.build("/center/message_setting").navigation(this) }
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = adapter
        binding.stateLayout.firstAndRetry { refresh() }
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.isPagedLiveData.observe(this) { binding.refreshLayout.setEnableLoadMore(it) }
        viewModel.emptyLiveData.observe(this) {
            // Also clears the rows, so old messages do not stay behind the empty state.
            adapter.setList(null)
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.resultLiveData.observe(this) {
            binding.stateLayout.showContent()
            if (replace) adapter.setList(it.records) else adapter.addData(it.records.orEmpty())
            replace = false
        }
    }

    /**
     * onRestart runs only after the activity was stopped, never on its first start.
     */
    override fun onRestart() {
        super.onRestart()
        refresh()
    }

    private fun refresh() {
        replace = true
        viewModel.refresh()
    }
}
