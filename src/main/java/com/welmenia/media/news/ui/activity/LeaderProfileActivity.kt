/*
 * Shows a profile page for one leader. The companion start() packs a name, a position, an image
 * address and a description into a bundle and launches the activity. onCreate reads the same four
 * keys back to fill the title, the avatar and the body text. The key constants are private, so
 * start() is the only shown way to supply them.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityOfficalProfileBinding
import com.welmenia.media.style.base.BaseActivity

class LeaderProfileActivity : BaseActivity(R.layout.news_activity_offical_profile) {

    private val binding: NewsActivityOfficalProfileBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // With no extras at all, the views keep their layout defaults. A single missing key just
        // reads as null.
        intent?.extras?.let { bundle ->
            val leaderName = bundle.getString(LEADER_NAME)
            val leaderPosition = bundle.getString(LEADER_POSITION)
            val leaderHeader = bundle.getString(LEADER_HEADER)
            val leaderDes = bundle.getString(LEADER_DES)
            // Kotlin renders a null in a string template as the text "null". For example, a null
            // position with name X shows "null X".
            binding.titleView.text = "$leaderPosition $leaderName"
            // The same 3:4 placeholder resource is passed in both drawable arguments of the
            // loader.
            imageLoaderOf().loadImage(
                binding.avatar,
                leaderHeader,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4
            )
            binding.contentView.text = leaderDes
        }
    }

    companion object {

        private const val LEADER_NAME = "leaderName"
        private const val LEADER_POSITION = "leaderPosition"
        private const val LEADER_HEADER = "leaderHeader"
        private const val LEADER_DES = "leaderDes"

        /**
         * Any argument may be null. bundleOf stores the null string, and getString later returns
         * null for that key.
         */
        fun start(
            leaderName: String?,
            leaderPosition: String?,
            leaderHeader: String?,
            leaderDes: String?
        ) {
            ActivityUtils.startActivity(
                bundleOf(
                    LEADER_NAME to leaderName,
                    LEADER_POSITION to leaderPosition,
                    LEADER_HEADER to leaderHeader,
                    LEADER_DES to leaderDes
                ),
                LeaderProfileActivity::class.java
            )
        }
    }
}
