/*
 * Shows the items under one label: the title bar shows the label name between # marks, and the
 * body is one fragment chosen by mJumpType and given mLabelId. The fields are read in onCreate.
 * LabelTopicActivity__TheRouter__Autowired assigns them from route arguments, writing them as
 * plain fields.
 */
package com.welmenia.media.platform.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.ui.fragment.SocialFragment
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformReport
import com.welmenia.media.style.base.BaseActivity

/** 一个标签（话题）下的内容：jumpType 1 问政，2 报料，3 社区帖子 */
class LabelTopicActivity : BaseActivity(R.layout.platform_label_activity) {
    @JvmField
    var mTitle: String? = null

    /**
     * Defaults to 1, so a route without jumpType shows the apply list.
     */
    @JvmField
    var mJumpType: Int = 1

    @JvmField
    var mLabelId: String? = null

    @JvmField
    var showLocation: Boolean = true

    @JvmField
    var showInteraction: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(findViewById(R.id.titleRoot))
        findViewById<View>(R.id.iv_back).throttleClick { finish() }
        // This is set before the restore check so the title also appears after recreation. A null
        // title gives "##".
        findViewById<TextView>(R.id.tv_title).text = "#${mTitle.orEmpty()}#"
        // After recreation the FragmentManager restores the fragment already in the container.
        // Replacing it again would throw away that restored page and its state.
        if (savedInstanceState != null) return
        // Any value other than 1 or 2 falls through to the social list, not only 3. If that route
        // yields the fallback page, both casts give null and the two flags are not set.
        val page = when (mJumpType) {
            1 -> startPlatformApply { withString("labelId", mLabelId) }
            2 -> startPlatformReport { withString("labelId", mLabelId) }
            else -> fragmentOf("/platform/social") { withString("labelId", mLabelId) }.also {
                (it as? SocialFragment)?.showLocation = showLocation
                (it as? SocialFragment)?.showInteraction = showInteraction
            }
        }
        // commit only schedules the transaction, so the page is attached after onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, page).commit()
    }
}
