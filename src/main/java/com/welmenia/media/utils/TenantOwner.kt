/*
 * Stores per-install state in MMKV through property delegates: tenant, agreement and first-install
 * flags, guide state, location and the last weather. Java reaches the one lazily created instance
 * through getInstance or instance.
 */
package com.welmenia.media.utils

import com.welmenia.media.extensions.MMKVOwner
import com.welmenia.media.extensions.mmkvBool
import com.welmenia.media.extensions.mmkvString
import com.welmenia.media.model.WeatherLiveModel

/**
 * 租户归属与安装状态（同意隐私协议、首次安装、引导页、定位信息）
 */
class TenantOwner private constructor() : MMKVOwner {
    var tenant: String? by mmkvString()
    /**
     * Defaults apply while a key has never been written: agreement and guide are false, initial
     * install is true.
     */
    var isAgreement: Boolean by mmkvBool(false)
    var isInitialInstall: Boolean by mmkvBool(true)
    var guideState: Boolean by mmkvBool(false)
    var adCode: String? by mmkvString()
    var province: String? by mmkvString()
    var city: String? by mmkvString()
    var district: String? by mmkvString()
    /**
     * Stored as a Parcelable under KEY_WEATHER through direct mmkv calls rather than a delegate.
     */
    var weather: WeatherLiveModel?
        get() = mmkv.decodeParcelable(KEY_WEATHER, WeatherLiveModel::class.java)
        set(value) {
            mmkv.encode(KEY_WEATHER, value)
        }

    companion object {
        private const val KEY_WEATHER = "weather"
        /**
         * lazy is synchronized by default, so only one instance is ever built.
         */
        private val INSTANCE by lazy { TenantOwner() }

        @JvmStatic
        fun getInstance() = INSTANCE

        val instance: TenantOwner
            @JvmName("instance") get() = INSTANCE
    }
}
