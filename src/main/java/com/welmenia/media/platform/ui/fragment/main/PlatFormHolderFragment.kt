/*
 * Builds a tabbed page whose tabs depend on mPlatformType: type 0 shows an apply tab and a news
 * tab, type 1 only the apply tab, type 2 only the news tab, and any other value no tabs. init
 * turns each PlatformModel into a page fragment by its type, hands those fragments to a
 * FragmentStateAdapter on viewPager2, and binds tabLayout to the same list for its titles. The
 * publish and search buttons branch on the same type value. mPlatformType is read inside init, so
 * it has to be set before init runs.
 */
package com.welmenia.media.platform.ui.fragment.main

import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lxj.xpopup.XPopup
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainFragmentBinding
import com.welmenia.media.platform.model.PlatformModel
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.provider.platform.startPlatformSearch
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.ui.popup.PlatformPublishPopup
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.theme.SkinTheme

@PageTypeWhitelist
@ColumnWhitelist
class PlatFormHolderFragment : BaseFragment(R.layout.platform_main_fragment) {
    private val binding: PlatformMainFragmentBinding by viewBinding(PlatformMainFragmentBinding::bind)
    /**
     * Exposed as a plain field for Java callers; left at its default of 0, the page gets both
     * tabs.
     */
    @JvmField
    var mPlatformType: Int = 0

    override fun init() {
        binding.titleRoot.setSystemPadding()
        // The order of this list fixes tab order and page positions, e.g. type 0 gives [apply (1),
        // news (2)], so position 0 is the apply page.
        val list: List<PlatformModel> = when (mPlatformType) {
            0 -> {
                listOf(
                    PlatformModel(requireContext().getString(R.string.txt_apply_text), 1),
                    PlatformModel(
                        getString(R.string.txt_news) + GlobalConfig.instance.reportTxt,
                        2
                    )
                )
            }
            1 -> listOf(PlatformModel(requireContext().getString(R.string.txt_apply_text), 1))
            2 -> listOf(PlatformModel(getString(R.string.txt_news) + GlobalConfig.instance.reportTxt, 2))
            else -> emptyList()
        }
        binding.ivPublish.imageTintListCompat()
        binding.ivPublish.throttleClick {
            when (mPlatformType) {
                // Type 0 opens a popup anchored to the publish icon, with no dimmed background,
                // that is destroyed when dismissed; types 1 and 2 go through withLogin instead.
                0 -> XPopup.Builder(requireContext())
                    .atView(binding.ivPublish)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(
                        PlatformPublishPopup(
                            requireContext()
                        ) { }
                    )
                    .show()
                1 -> withLogin(requireActivity()) { }
                2 -> withLogin(requireActivity()) { }
            }
        }
        binding.ivSearch.throttleClick {
            when (mPlatformType) {
                0 -> startPlatformSearch { }
                1 -> startPlatformSearch { }
                2 -> startPlatformSearch { }
            }
        }
        // Pages are created up front and stay index-aligned with list, which is what lets
        // createFragment simply return fragments[position].
        val fragments = list.map {
            when (it.type) {
                1 -> startPlatformApply { }
                2 -> startPlatformReport { }
                else -> startUndefined()
            }
        }
        if (fragments.isNotEmpty()) {
            // With a single tab the indicator is transparent and selected and unselected text
            // share one colour, so the lone tab looks like a plain title.
            if (fragments.size == 1) {
                binding.tabLayout.indicatorColor = R.color.transparent.toColorInt()
                binding.tabLayout.textSelectColor = R.color.app_main_text_color_90.toColorInt()
                binding.tabLayout.textUnselectColor = R.color.app_main_text_color_90.toColorInt()
            } else {
                binding.tabLayout.indicatorColor = SkinTheme.colorPrimary()
                binding.tabLayout.textSelectColor = SkinTheme.colorPrimary()
                // Keeps every page alive offscreen, e.g. two tabs give a limit of 1; the
                // single-tab branch never sets it, because size - 1 would be 0 there.
                binding.viewPager2.offscreenPageLimit = fragments.size - 1
            }
        }
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            // list.size equals fragments.size because fragments is a one-to-one map of list.
            override fun getItemCount(): Int = list.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // Titles are passed in list order so each tab matches its page.
        binding.tabLayout.setViewPager(
            binding.viewPager2,
            list.map { it.title }.toTypedArray()
        )
        // The divider shows only when there are at least two tabs.
        binding.divider.isGone = list.size <= 1
    }
}
