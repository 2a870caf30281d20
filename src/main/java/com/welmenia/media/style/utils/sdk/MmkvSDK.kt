package com.welmenia.media.style.utils.sdk

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.FontUtils
import com.welmenia.media.utils.MMKVHelper

/**
 *  功能描述：MmkvSDK
 */
internal object MmkvSDK {

    /** 初始化MMKV */
    fun init() {
        // 初始化 MMKV
        MMKVHelper.instance.initMMKV(GlobalConfig.instance.tenant)
        // 设置自定义字体
        FontUtils.setNewFont()
    }

}
