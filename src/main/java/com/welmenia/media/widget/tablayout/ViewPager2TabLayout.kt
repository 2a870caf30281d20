/*
 * Keeps a text-only Flyco tab bar and a ViewPager2 in step in both directions. A page change
 * selects the matching tab, and selecting a tab, by a tap or through currentTab, jumps the pager
 * there without smooth scrolling. Each direction acts only when the other side differs, so a swipe
 * to page 2 sets currentTab to 2, and the override then finds the pager already at 2 and stops.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 跟随 ViewPager2 的标签栏：点标签直接翻到那一页，翻页选中那个标签，设置 currentTab 也翻页
 */
class ViewPager2TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonTabLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager2? = null

    private val pageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (currentTab != position) currentTab = position
        }
    }

    init {
        setIconVisible(false)
    }

    fun setViewPager(viewPager: ViewPager2, titles: Array<String>) {
        // Unregistering from the previous pager means only the latest pager drives the tabs.
        this.viewPager?.unregisterOnPageChangeCallback(pageChange)
        this.viewPager = viewPager
        setTabData(titles.mapTo(ArrayList<CustomTabEntity>()) { TitleTab(it) })
        setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {}
        })
        viewPager.registerOnPageChangeCallback(pageChange)
        // Selects the tab for the page already shown.
        currentTab = viewPager.currentItem
    }

    override fun setCurrentTab(currentTab: Int) {
        super.setCurrentTab(currentTab)
        viewPager?.let { if (it.currentItem != currentTab) it.setCurrentItem(currentTab, false) }
    }

    private class TitleTab(private val title: String) : CustomTabEntity {
        override fun getTabTitle() = title
        override fun getTabSelectedIcon() = 0
        override fun getTabUnselectedIcon() = 0
    }
}
