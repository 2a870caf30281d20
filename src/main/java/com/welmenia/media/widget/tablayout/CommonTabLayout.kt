/*
 * Adds a setTabData overload to the Flyco tab bar that also builds a FragmentChangeManager over
 * the given fragments in the container view. Every setCurrentTab is then forwarded to it, so the
 * page shown follows the selected tab. Tabs and fragments are matched by index, and null lists
 * count as empty.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.utils.FragmentChangeManager

/**
 * FlycoTabLayout 的图标标签栏；页面可以放在某个 Fragment 的子容器里：选中哪个标签显示哪个页面
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.flyco.tablayout.CommonTabLayout(context, attrs, defStyleAttr) {

    private var pages: FragmentChangeManager? = null

    fun setTabData(tabs: ArrayList<out CustomTabEntity>?, fragmentManager: FragmentManager, containerViewId: Int, fragments: ArrayList<out Fragment>?) {
        pages = FragmentChangeManager(fragmentManager, containerViewId, ArrayList(fragments.orEmpty()))
        setTabData(ArrayList<CustomTabEntity>(tabs.orEmpty()))
    }

    override fun setCurrentTab(currentTab: Int) {
        super.setCurrentTab(currentTab)
        pages?.setFragments(currentTab)
    }
}
