/*
 * Shows one help entry passed in the intent: its title in the title bar and its HTML content
 * rendered as styled text.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityHelpDetailBinding
import com.welmenia.media.center.model.HelpModel
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity

/**
 * 帮助详情：BUNDLE_HELP_MODEL 的标题与内容（HTML）
 */
class HelpDetailActivity : BaseActivity(R.layout.center_activity_help_detail) {
    companion object {
        const val BUNDLE_HELP_MODEL = "bundle_help_model"
    }

    private val binding: CenterActivityHelpDetailBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // A missing or wrongly typed extra gives null, and the content then renders as empty text.
        val help = intent.getSerializableExtra(BUNDLE_HELP_MODEL) as? HelpModel
        setTitleCompat(binding.titleBar, help?.title)
        // Legacy mode separates block elements with blank lines.
        binding.tvContent.text = HtmlCompat.fromHtml(help?.content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
