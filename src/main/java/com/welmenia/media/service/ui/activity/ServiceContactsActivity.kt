/*
 * Shows a contacts list fetched by jump id and dials the number of a tapped entry. The activity
 * owns the view model and the adapter: the contacts stream switches the state layout to content
 * and replaces the adapter's list, while the empty and error streams only switch the state layout.
 * The only request for contacts is made from the state layout's refresh block, which passes the
 * jump id read from the intent.
 */
package com.welmenia.media.service.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.service.R
import com.welmenia.media.service.databinding.ServiceActivityContactsBinding
import com.welmenia.media.service.ui.adapter.ServiceContactsAdapter
import com.welmenia.media.service.viewmodels.ServiceMainViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.JUMP_TITLE

/**
 * 通讯录（Jump 2/28，jumpId 为通讯录）：按拼音排序、字母分组的名称与电话，点一项拨号
 */
class ServiceContactsActivity : BaseActivity(R.layout.service_activity_contacts) {

    private val binding: ServiceActivityContactsBinding by viewBinding()
    private val viewModel: ServiceMainViewModel by viewModels()
    private val adapter = ServiceContactsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, intent.getStringExtra(JUMP_TITLE))

        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Letter heads and entries without a phone are ignored. ACTION_DIAL opens the dialer
            // with the number filled in and does not place the call itself.
            if (!item.isHead && !item.phone.isNullOrEmpty()) {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${item.phone}")))
            }
        }
        viewModel.contactsLiveData.observe(this) {
            binding.stateLayout.showContent()
            adapter.setList(it)
        }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        binding.stateLayout.onRefresh { viewModel.getContacts(intent.getStringExtra(JUMP_ID)) }.showLoading()
    }
}
