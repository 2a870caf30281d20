package com.welmenia.media.utils

import com.welmenia.media.global.GlobalConfig

/**
 * 听新闻（朗读）
 */
class SpeakUtils {
    companion object {
        /** 是否开启听新闻 */
        @JvmStatic
        fun isIFlytekEnable() = GlobalConfig.instance.isListenNewsEnable
    }
}
