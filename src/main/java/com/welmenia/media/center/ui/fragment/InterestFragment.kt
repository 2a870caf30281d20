/*
 * Lets the user choose interest tags in a flow layout and submit them. init installs a tag adapter
 * over the items list. While the fragment is resumed, it collects the view model's userTagList,
 * refills items and notifies the adapter. A throttled click on the next button maps the selected
 * flow positions back to items, fills the view model's ids and names, and sends the joined names
 * to the statistics tracker before submitInterests runs in a coroutine.
 */
package com.welmenia.media.center.ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.LoginInterestFragmentBinding
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.center.viewmodels.viewmodel.InterestViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.drawablePressed
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.launch

class InterestFragment : BaseFragment(R.layout.login_interest_fragment) {

    val viewModel: InterestViewModel by viewModels()
    val binding: LoginInterestFragmentBinding by viewBinding()
    var totalInterestNum = 0
    val items = arrayListOf<TopicContent>()
    var tagAdapter: TagAdapter<TopicContent>? = null
    val interestNum: String = toText(R.string.txt_choose_interest)
    override fun init() {
        binding.btNext.drawablePressed()
        binding.btNext.throttleClick {
            // Cleared first so that repeated clicks do not pile up earlier selections.
            viewModel.ids.clear()
            viewModel.names.clear()
            binding.idFlowlayout.selectedList.forEach {
                // selectedList holds positions into items, so items must match what the flow
                // layout currently shows.
                viewModel.ids.add(items[it].id)
                viewModel.names.add(items[it].name)
            }
            StatisticsManager.getInstance().trackerUserRegister(mutableListOf(AttModel.Label(viewModel.names.joinToString(","))))
            lifecycleScope.launch {
                submitInterests()
            }
        }
        tagAdapter = createTagAdapter(binding, items)
        binding.idFlowlayout.adapter = tagAdapter
        lifecycleScope.launchWhenResumed {
            viewModel.userTagList.collect {
                // items is the list handed to createTagAdapter, so it is refilled in place rather
                // than reassigned.
                items.clear()
                items.addAll(it)
                tagAdapter?.notifyDataChanged()
            }

        }
    }

}
