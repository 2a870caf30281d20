/*
 * Hosts a two-tab screen that lists the user's own apply and report entries. A ViewPager2 uses a
 * FragmentStateAdapter to build one fragment for each entry of titles. A tab strip is bound to the
 * same titles and tinted with the skin's primary colour. The back icon finishes the activity.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMyContentBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.LanguageHelper

@PageTypeWhitelist
@PageWhitelist
class MyApplyReportActivity : BaseActivity(R.layout.platform_my_content) {
    private val binding: PlatformMyContentBinding by viewBinding()
    /**
     * This is the second tab label. When the BO language check passes, it is a single string
     * resource. Otherwise the "my" string is joined with GlobalConfig's reportTxt, so the label
     * changes with that config value.
     */
    private val report = if (LanguageHelper.isBOLanguage()) toText(R.string.platform_str_my_report) else
        toText(
            R.string.platform_str_my
        ) + GlobalConfig.instance.reportTxt
    /**
     * The index order must match createFragment: position 0 is the apply page and 1 is the report
     * page. The array's size also sets the page count.
     */
    val titles = arrayOf(
        toText(R.string.platform_str_my_apply),
        report
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleRoot)
        binding.ivBack.throttleClick { finish() }
        // -1 is ViewPager2's OFFSCREEN_PAGE_LIMIT_DEFAULT, so neighbouring pages are kept only
        // through the RecyclerView's own caching.
        binding.viewPager2.offscreenPageLimit = -1
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // With two titles, any position other than 0 is 1 and gets the report fragment.
                // Both fragments receive the same three arguments.
                return if (position == 0) {
                    startPlatformApply {
                        withInt("page_origin", 1)
                        withBoolean("isMine", true)
                        withBoolean("isClicked", true)
                    }
                } else {
                    startPlatformReport {
                        withInt("page_origin", 1)
                        withBoolean("isMine", true)
                        withBoolean("isClicked", true)
                    }
                }
            }
        }
        // This runs after the adapter is set and pairs each tab with the page at the same index in
        // titles.
        binding.tabLayout.setViewPager(binding.viewPager2, titles)
        binding.tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
    }
}
