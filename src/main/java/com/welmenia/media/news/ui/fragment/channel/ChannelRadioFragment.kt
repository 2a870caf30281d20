/*
 * Reuses the whole TV channel list behaviour; only the factory differs, so that it returns this
 * subclass.
 */
package com.welmenia.media.news.ui.fragment.channel

import androidx.core.os.bundleOf
import com.welmenia.media.style.model.ChannelGroupModel

/**
 * 频道栏目的广播频道：与电视频道一样选台、打开节目单，播放时用音频播放器
 */
class ChannelRadioFragment : ChannelTvFragment() {
    companion object {
        /**
         * Uses the same argument keys as the TV factory, so the inherited lazy reads of KEY_DATA
         * and JUMP_ID work.
         */
        fun create(data: ChannelGroupModel, jumpId: String?): ChannelRadioFragment =
            ChannelRadioFragment().apply { arguments = bundleOf(KEY_DATA to data, JUMP_ID to jumpId) }
    }
}
