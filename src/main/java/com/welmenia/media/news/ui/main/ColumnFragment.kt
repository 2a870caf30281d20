/*
 * Loads the columns for jumpId through ColumnViewModel and shows them as tabs, one
 * ChildrenColumnFragment per column. Three LiveData streams drive the state layout: column data
 * shows content, the empty signal shows the empty view and the error signal shows the error view.
 */
package com.welmenia.media.news.ui.main

import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentColumnBinding
import com.welmenia.media.news.viewmodels.ColumnViewModel
import com.welmenia.media.theme.SkinTheme

class ColumnFragment : BaseFragment(R.layout.news_fragment_column) {

    /**
     * Read only in init as the key passed to getStaticColumns, so it must be set before init runs.
     */
    @JvmField
    var jumpId: String? = null

    private val binding by viewBinding<NewsFragmentColumnBinding>()

    private val viewModel: ColumnViewModel by viewModels()

    override fun init() {
        viewModel.getStaticColumns(jumpId)
        viewModel.columnTables.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            binding.tabLayoutRoot.visibility = View.VISIBLE
            binding.tabLayoutContainer.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            binding.tabLayoutContainer.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // Counts the other pages, so with 4 columns the limit is 3 and every tab stays alive.
            binding.viewPager.offscreenPageLimit = it.size - 1
            binding.tabLayoutContainer.tabLayout.setViewPager(
                binding.viewPager,
                it.map { item -> item.title }.toTypedArray(),
                this,
                it.map { item -> ChildrenColumnFragment.create(item) })
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
    }

    /**
     * Returns whether a child fragment consumed the back press.
     */
    override fun onBackClick() = FragmentUtils.dispatchBackPress(childFragmentManager)
}
