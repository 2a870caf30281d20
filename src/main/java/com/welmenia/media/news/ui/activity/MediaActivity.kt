/*
 * Channel-selection screen. MediaViewModel loads a list of parent media categories, and each is
 * shown both as an indicator item and as a MediaFragment page in a ViewPager2 that has swiping
 * turned off. jumpId picks which entry starts checked and which page opens first. Indicator clicks
 * then move the checked flag and the page together. The state layout switches between loading,
 * content, error and empty depending on which LiveData fires, and its retry action requests the
 * list again.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaBinding
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.news.ui.adapter.MediaParentAdapter
import com.welmenia.media.news.ui.fragment.MediaFragment
import com.welmenia.media.news.viewmodels.MediaViewModel
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.widget.toolbar.OnSimpleTitleBarListener

/**
 *  dest: 选择频道页面
 */

@PageWhitelist
class MediaActivity : BaseActivity(R.layout.news_activity_media) {

    private val binding: NewsActivityMediaBinding by viewBinding()

    private val viewModel: MediaViewModel by viewModels()

    /**
     * Assigned in onCreate before the observers and the click listener that use it are registered.
     */
    private lateinit var adapter: MediaParentAdapter

    /**
     * Compared against MediaParentModel.id in getPosition to choose the starting entry.
     */
    @JvmField
    var jumpId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setOnTitleBarListener(object : OnSimpleTitleBarListener() {
            override fun onRightClick(v: View?) {
                startSearch { }
            }

            override fun onLeftClick(v: View?) {
                onBackPressed()
            }
        })
        // The retry callback re-requests the parent list. The loading state is shown at once,
        // before any data arrives.
        binding.stateLayout.onRefresh { viewModel.getMediaListParent() }.showLoading()
        adapter = MediaParentAdapter()
        viewModel.parentData.observe(this) {
            binding.stateLayout.showContent()
            binding.indicator.adapter = adapter
            val position = getPosition(it)
            // Marks exactly one entry as checked. With position 2 over four items, only index 2
            // gets checked = true. The same model objects are mutated and returned.
            val list = it.mapIndexed { index, commonParentModel ->
                commonParentModel.checked = index == position
                commonParentModel
            }
            adapter.setList(list)

            // With swiping disabled, only indicator clicks and the delayed setCurrentItem below
            // change the page.
            binding.viewPager2.offscreenPageLimit = 3
            binding.viewPager2.isUserInputEnabled = false
            // A new adapter is built on every emission of parentData, so the pages always follow
            // the latest list.
            binding.viewPager2.adapter = object : FragmentStateAdapter(this@MediaActivity) {
                override fun getItemCount(): Int = list.size

                override fun createFragment(position: Int): Fragment =
                    MediaFragment.create(list[position])
            }
            // Switches to the chosen page 200 ms later, without animation, rather than
            // immediately.
            binding.root.postDelayed({ binding.viewPager2.setCurrentItem(position, false) },200)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Leaves only the clicked entry checked, redraws the whole list and shows the page at the
        // same index. This relies on indicator and pager positions lining up one to one.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.onEachIndexed { index, commonParentModel -> commonParentModel.checked = position ==index }
            adapter.notifyDataSetChanged()
            binding.viewPager2.setCurrentItem(position, false)
        }
    }

    /**
     * Returns the index of the last entry whose id equals jumpId, or 0 if none matches. For
     * example, ids [a, b, a] with jumpId a gives 2. A null jumpId matches only entries whose id is
     * null.
     */
    private fun getPosition(list: List<MediaParentModel>):Int{
        var position = 0
        list.mapIndexed { index, commonParentModel ->
            run {
                if(commonParentModel.id == jumpId){
                    position = index
                }
            }
            true
        }
        return position
    }
}
