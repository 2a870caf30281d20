/*
 * Builds the bottom navigation from the column list, one item per column in order. All items share
 * the same text colours: grey by default, the skin's primary colour when checked, and white in the
 * dark state.
 */
package com.welmenia.media.main.ui.tab

import android.content.Context
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.main.R
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme

/**
 * 按底部栏目建导航：常亮栏目（isAlwaysSelected）用圆形项，其余用普通项；短视频栏目（jumpContentType 3）选中时导航栏为深色
 */
fun PageNavigationView.customBuild(context: Context, tabs: List<BottomTabModel>): NavigationController {
    val builder = custom()
    tabs.forEach { tab ->
        val item = if (tab.isAlwaysSelected) {
            RoundTabItem(context).apply {
                initialize(tab)
                setTextDefaultColor(R.color.color_999999.toColorInt())
                setTextCheckedColor(SkinTheme.colorPrimary())
                setTextDarkColor(R.color.white.toColorInt())
            }
        } else {
            TabItem(context).apply {
                initialize(tab)
                setTextDefaultColor(R.color.color_999999.toColorInt())
                setTextCheckedColor(SkinTheme.colorPrimary())
                setTextDarkColor(R.color.white.toColorInt())
            }
        }
        builder.addItem(item)
    }
    // adaptTheme receives the selected index; an index past the end yields null, which is not "3",
    // so it never triggers the dark style.
    return builder.adaptTheme { tabs.getOrNull(it)?.jumpContentType == "3" }.build()
}
