/*
 * Feeds the login pager a fixed list of page instances in list order; createFragment returns those
 * same objects.
 */
package com.welmenia.media.center.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 登录方式的页面，按列表顺序
 */
class LoginStateAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
