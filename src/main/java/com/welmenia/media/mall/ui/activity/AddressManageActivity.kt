/*
 * Shows the user's addresses as a paged list and lets them pick one or add a new one. The view
 * model's LiveData streams drive the state layout (loading, error, empty, content) and the
 * pull-to-refresh layout. A page whose current is 1 replaces the rows and any later page is
 * appended. Tapping a row posts its AddressBean on the "choise_address" LiveEventBus channel and
 * closes the screen. The add button and the adapter share one result launcher, and a RESULT_OK
 * result from it reloads the list.
 */
package com.welmenia.media.mall.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressManageBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.ui.adapter.AddressAdapter
import com.welmenia.media.mall.viewmodels.MallAddressManageViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

/**
 * 地址管理
 */
@PageTypeWhitelist
@PageWhitelist
class AddressManageActivity : BaseActivity(R.layout.mall_address_manage) {
    private val binding: MallAddressManageBinding by viewBinding()

    private val viewModel: MallAddressManageViewModel by viewModels()

    /**
     * Registered in a property initializer so it exists before the activity is started, as
     * registerForActivityResult requires; any result other than RESULT_OK leaves the list
     * unchanged.
     */
    private val mAddressActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.refresh()
        }
    }

    /**
     * Created on first use in initViews, by which point the launcher property above has already
     * been initialised and can be passed in.
     */
    private val mAdapter by lazy { AddressAdapter(mAddressActivityLauncher) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // The loading view stays up until the first page, error or empty signal arrives; the
        // onRefresh handler reloads from the first page.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        // The boolean controls whether pulling up can request another page, so passing false stops
        // load-more.
        viewModel.pageLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        initViews()

        viewModel.addressLiveData.observe(this) {
            binding.stateLayout.showContent()
            // Refresh yields current 1 and swaps the whole list, while a load-more page such as 2
            // is appended after the existing rows.
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records)
            }
        }
    }

    private fun initViews() {
        binding.btnSave.drawableBackground()

        with(binding.recycleView) {
            layoutManager = LinearLayoutManager(this@AddressManageActivity)
            adapter = mAdapter
        }

        // getItemOrNull returns null for a position outside the data, in which case nothing is
        // posted and the page stays open.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.getItemOrNull(position)?.apply {
                LiveEventBus.get("choise_address", AddressBean::class.java).post(this)
                finish()
            }
        }

        binding.btnSave.throttleClick {
            mAddressActivityLauncher.launch(Intent(this@AddressManageActivity, AddressActivity::class.java))
        }
    }
}
