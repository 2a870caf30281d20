/*
 * Hosts one content fragment chosen by generateTypeFragment from the public jump fields, under a
 * title bar showing jumpTitle. The fields must be set before onCreate, which reads them once to
 * build the page. Back presses go to that fragment first.
 */
package com.welmenia.media.news.ui.main

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityEjectBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.style.base.BaseActivity

class EjectMainActivity : BaseActivity(R.layout.news_activity_eject) {

    private val binding by viewBinding<NewsActivityEjectBinding>()

    /**
     *标题
     */
    @JvmField
    var jumpTitle: String? = null

    /**
     * 页面跳转类型
     */
    @JvmField
    var jumpContentType: String? = null

    /**
     * 跳转ID
     */
    @JvmField
    var jumpId: String? = null

    /**
     * 跳转地址
     */
    @JvmField
    var jumpUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets up the light title bar before its title text is applied.
        showTitleBarLightCompat(binding.titleBar)

        binding.titleBar.setTitle(jumpTitle)
        // A null content type falls back to "1", so a fragment is still requested when no type was
        // given.
        val fragment = generateTypeFragment(
            jumpContentType ?: "1",
            jumpId,
            jumpUrl,
            jumpTitle
        )
        // Places the chosen fragment into the container.
        FragmentUtils.replace(
            supportFragmentManager,
            fragment,
            R.id.container
        )
    }


    override fun onBackPressed() {
        // The activity's own back handling runs only when no fragment took the press.
        if (!FragmentUtils.dispatchBackPress(supportFragmentManager))
            super.onBackPressed()
    }
}
