/*
 * Pager adapter that turns each bottom column into its page. It chooses the fragment by
 * jumpContentType and passes the column's ID, title or URL as arguments. Every fragment it creates
 * is also appended to fragments, so the host can reach the pages that were built.
 */
package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.center.startCenterMain
import com.welmenia.media.provider.service.startServerMain
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.style.common.BOTTOM_COLUMN
import com.welmenia.media.style.common.IS_HOME_PAGE
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.style.common.JUMP_TITLE
import com.welmenia.media.style.common.KEY_IS_BOTTOM_NAVIGATION
import com.welmenia.media.style.common.KEY_PLATFORM_TYPE
import com.welmenia.media.style.common.startX5Fragment
import com.welmenia.media.style.model.BottomTabModel

/**
 * 底部栏目页面（按 jumpContentType）：
 * 1 新闻首页，2 服务，3 短视频，4 市民平台，5 我的，6 网页；其他为未定义栏目
 */
class BottomFragmentStateAdapter(
    activity: FragmentActivity,
    private val tabs: List<BottomTabModel>
) : FragmentStateAdapter(activity) {

    /** 已创建的栏目页（返回键分发） */
    val fragments = mutableListOf<Fragment>()

    /**
     * One page per entry in tabs, in list order.
     */
    override fun getItemCount() = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // Matching is on string codes; a null or unrecognised code gets the undefined-column page
        // rather than failing.
        val fragment = when (tab.jumpContentType) {
            "1" -> fragmentOf("/news/main") {
                withParcelable(BOTTOM_COLUMN, tab)
                // Only the column at position 0 is flagged as the home page; a news column at
                // position 2 gets false.
                withBoolean(IS_HOME_PAGE, position == 0)
            }
            "2" -> startServerMain {
                withString(JUMP_ID, tab.jumpId)
                withString(JUMP_TITLE, tab.title)
                withBoolean(KEY_IS_BOTTOM_NAVIGATION, true)
            }
            "3" -> fragmentOf("/video/tiktokFragment") {
                withString(JUMP_ID, tab.jumpId)
                withBoolean(KEY_IS_BOTTOM_NAVIGATION, true)
            }
            "4" -> fragmentOf("/platform/main") {
                withInt(KEY_PLATFORM_TYPE, 0)
            }
            "5" -> startCenterMain { withBoolean(KEY_IS_BOTTOM_NAVIGATION, true) }
            "6" -> startX5Fragment(tab.jumpUrl, tab.jumpId, tab.title, isBottomNavigation = true, isHomePage = position == 0)
            else -> startUndefined()
        }
        // Added on each call, so fragments grows with every page the pager creates, recreated ones
        // included.
        fragments.add(fragment)
        return fragment
    }
}
