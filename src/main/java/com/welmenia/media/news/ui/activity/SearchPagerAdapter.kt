/*
 * Turns the search tabs into pages for one keyword, choosing the blended fragment or the per-type
 * fragment from each tab's type.
 */
package com.welmenia.media.news.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.news.ui.fragment.SearchAllFragment
import com.welmenia.media.news.ui.fragment.SearchFragment
import com.welmenia.media.news.ui.searchTabs

/**
 * 一次搜索的结果页：每个 searchTabs 一页，综合（type 0）为混排的各类结果，其余为该类型的结果
 */
class SearchPagerAdapter(activity: SearchActivity) : FragmentStateAdapter(activity) {

    /**
     * Read once when the adapter is built, with null taken as empty, so a new keyword needs a new
     * adapter.
     */
    private val content = activity.searchContent.orEmpty()

    override fun getItemCount(): Int = searchTabs.size

    override fun createFragment(position: Int): Fragment {
        val type = searchTabs[position].type
        return if (type == 0) SearchAllFragment.newInstance(content) else SearchFragment.newInstance(type, content)
    }
}
