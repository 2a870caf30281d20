/*
 * Shared screen for history and collections. It shows a title from the function code, a clear
 * action in the title bar, and three tabbed pages made by the page factory. Subclasses supply only
 * the code and the factory, and titleBar is public so the pages can reach the bar.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.center.CenterType
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyCommentsBinding
import com.welmenia.media.center.extensions.getCenterString
import com.welmenia.media.center.ui.fragment.CollectListFragment
import com.welmenia.media.center.ui.fragment.HistoryListFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.widget.toolbar.TitleBar

/**
 * 浏览历史、收藏：资讯、视频、直播（type 1、2、3）各一页；当前页的列表设置标题栏右侧的清空
 */
open class RecordActivity(private val code: String, private val page: (type: Int) -> Fragment) :
    BaseActivity(R.layout.center_activity_my_comments) {
    private val binding: CenterActivityMyCommentsBinding by viewBinding()
    val titleBar: TitleBar get() = binding.titleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        setTitleCompat(binding.titleBar, getCenterString(code))
        binding.titleBar.setRightTitle(R.string.center_clear)
        val titles = listOf(R.string.center_tab_news, R.string.center_tab_video, R.string.center_tab_live)
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            // Pages get type position + 1, so tabs 0, 1 and 2 load types 1, 2 and 3.
            override fun createFragment(position: Int) = page(position + 1)
        }
        // The titles must stay in the same order as the pager positions.
        binding.tabLayout.setViewPager(binding.viewPager2, titles.map { it.toText() }.toTypedArray())
    }
}

class HistoryActivity : RecordActivity(CenterType.HISTORY, { HistoryListFragment(it) })

class CollectActivity : RecordActivity(CenterType.FAVORITES, { CollectListFragment(it) })
