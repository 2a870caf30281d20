/*
 * Builds the ViewPager's adapter from the given fragments on the parent fragment's child
 * FragmentManager before handing the pager to the Flyco tab bar.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves only the visible page resumed. titles is read with
 * the same index as fragments, so it needs at least as many entries.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * FlycoTabLayout 的滑动标签栏；页面可以是某个 Fragment 的子页面（只有当前页 resume）
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.flyco.tablayout.SlidingTabLayout(context, attrs, defStyleAttr) {

    fun setViewPager(viewPager: ViewPager, titles: Array<String>, parent: Fragment, fragments: List<Fragment>) {
        viewPager.adapter = object : FragmentPagerAdapter(parent.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        setViewPager(viewPager, titles)
    }
}
