/*
 * Hosts the user's comment list as a one-page ViewPager2 of MyCommentsFragment and drives its edit
 * mode from the title bar. The right title button flips isEdit and posts the new value on the
 * "my_comment_edit" LiveEventBus channel for the fragments to observe. Selecting a page resets the
 * button to its edit label and posts true. The tab strip is wired to the pager but hidden.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityMyCommentsBinding
import com.welmenia.media.center.ui.fragment.MyCommentsFragment
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme

/*
 * @classification 我的评论
 */
@PageTypeWhitelist
@PageWhitelist
class MyCommentsActivity : BaseActivity(R.layout.center_activity_my_comments) {
    private val binding: CenterActivityMyCommentsBinding by viewBinding()

    data class TabItem(
        val type: Int,
        val title: String
    )

    /**
     * Each entry becomes one pager page. Its type goes to MyCommentsFragment.newInstance and its
     * title goes to the tab strip, so pages and tab titles share the same positions.
     */
    internal val tabs = listOf(
        TabItem(5, R.string.center_all_comments.toText()),
    )

    /**
     * True while the right button shows the edit label, and the same value is posted on the bus.
     * True means the button reads edit, and false means it reads cancel. Starting at true makes
     * the first tap post false.
     */
    private var isEdit: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        setTitleCompat(binding.titleBar, R.string.center_my_comment)

        binding.titleBar.setOnRightListener {
            if (!isEdit) {
                isEdit = true
                binding.titleBar.setRightTitle(R.string.center_edit)
                LiveEventBus.get("my_comment_edit", Boolean::class.java).post(true)
            } else {
                isEdit = false
                binding.titleBar.setRightTitle(R.string.cancel)
                LiveEventBus.get("my_comment_edit", Boolean::class.java).post(false)
            }
        }

        //隐藏TB,之留选中效果
        binding.tabLayout.isGone = true
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())

        binding.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int): Fragment {
                return MyCommentsFragment.newInstance(tabs[position].type)
            }
        }
        // Titles are mapped from tabs in list order, so tab index n matches adapter position n.
        binding.tabLayout.setViewPager(binding.viewPager2, tabs.map { it.title }.toTypedArray())
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Any page change leaves edit mode. The flag, the label and the bus are reset together
            // so they cannot disagree.
            override fun onPageSelected(position: Int) {
                isEdit = true
                binding.titleBar.setRightTitle(R.string.center_edit)
                LiveEventBus.get("my_comment_edit", Boolean::class.java).post(true)
            }
        })

    }
}
