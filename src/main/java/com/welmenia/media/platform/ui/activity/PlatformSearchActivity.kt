/*
 * Search screen for the citizen platform. The user types a keyword, and the fragment container is
 * replaced with the apply list or the report list filtered by that keyword. mSearchType picks the
 * list; it may come from the route through PlatformSearchActivity__TheRouter__Autowired, and
 * tapping the title toggles it. The search button and the keyboard action both run the same
 * search.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformSearchActivityBinding
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity

/** 市民平台搜索：点标题在问政（1）与报料（2）间切换，按关键词列出 */
class PlatformSearchActivity : BaseActivity(R.layout.platform_search_activity) {
    internal val binding: PlatformSearchActivityBinding by viewBinding()

    /**
     * Public field so the route injector can set it. It is 1 unless the route supplies searchType.
     */
    @JvmField
    var mSearchType: Int = 1

    var mSearchContent: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.root)
        binding.ivBack.throttleClick { finish() }
        val chooseType = PlatformSearchActivityOnCreateLambda(this)
        chooseType(mSearchType)
        // Any value other than 1, including 2, toggles to 1.
        binding.tvTitle.throttleClick { chooseType(if (mSearchType == 1) 2 else 1) }
        binding.tvSearch.throttleClick { search() }
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            search()
            // Returning true marks every editor action as handled, so the keyboard's own handling
            // does not follow.
            true
        }
    }

    private fun search() {
        // Trimming turns a query of only spaces into an empty string, which switchFragmentType
        // then ignores.
        mSearchContent = binding.etSearch.text.toString().trim()
        switchFragmentType(mSearchType, mSearchContent)
    }

    /** 按类型列出含关键词的内容；没有关键词时不变 */
    fun switchFragmentType(type: Int, content: String?) {
        if (content.isNullOrEmpty()) return
        // Only 2 selects the report list; 1 and every other value show the apply list.
        val page = if (type == 2) startPlatformReport { withString("keyword", content) }
        else startPlatformApply { withString("keyword", content) }
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit()
    }
}
