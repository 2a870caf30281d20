/*
 * Collects app-wide settings through a fluent Builder and freezes them into read-only values.
 * Construction copies every builder field into the new object, so later builder calls do not
 * change params already built, and the interceptor list is copied as well. Fields without a setter
 * below keep their Builder default unless code in the same module assigns the internal field
 * directly.
 */
package com.welmenia.media.global

import okhttp3.Interceptor

/**
 * 全局参数，由 [Builder] 构建后交给 [GlobalConfig.setGlobalConfig]
 */
class GlobalConfigParams private constructor(builder: Builder) {
    val tenant: String = builder.tenant
    val baseUrl: String = builder.baseUrl
    val baseStaticUrl: String = builder.baseStaticUrl
    val baseWsUrl: String = builder.baseWsUrl
    val basePrivacyUrl: String = builder.basePrivacyUrl
    val authorization: String = builder.authorization
    val isAuthWeibo: Boolean = builder.isAuthWeibo
    val isAuthQQ: Boolean = builder.isAuthQQ
    val isShowIntegral: Boolean = builder.isShowIntegral
    val isMianYang: Boolean = builder.isMianYang
    val isShowAttrLogo: Boolean = builder.isShowAttrLogo
    val isShowPolitically: Boolean = builder.isShowPolitically
    val useOneKeyLogin: Boolean = builder.useOneKeyLogin
    val sobeyTrackEnable: Boolean = builder.sobeyTrackEnable
    val oldTrackEnable: Boolean = builder.oldTrackEnable
    val v3TrackEnable: Boolean = builder.v3TrackEnable
    val isListenNewsEnable: Boolean = builder.isListenNewsEnable
    val copyright: String = builder.copyright
    val reportTxt: String = builder.reportTxt
    val isUseSampleDate: Boolean = builder.isUseSampleDate
    val licenseNumber: String = builder.licenseNumber
    val programLicenseNumber: String = builder.programLicenseNumber
    /**
     * toList keeps the interceptors in the order in which interceptor() added them.
     */
    val interceptors: List<Interceptor> = builder.interceptors.toList()

    /**
     * The Builder defaults are empty strings for every text field, true for the Weibo, QQ,
     * integral and listen-news flags, and false for all other flags.
     */
    class Builder {
        internal var tenant = ""
        internal var baseUrl = ""
        internal var baseStaticUrl = ""
        internal var baseWsUrl = ""
        internal var basePrivacyUrl = ""
        internal var authorization = ""
        internal var isAuthWeibo = true
        internal var isAuthQQ = true
        internal var isShowIntegral = true
        internal var isMianYang = false
        internal var isShowAttrLogo = false
        internal var isShowPolitically = false
        internal var useOneKeyLogin = false
        internal var sobeyTrackEnable = false
        internal var oldTrackEnable = false
        internal var v3TrackEnable = false
        internal var isListenNewsEnable = true
        internal var copyright = ""
        internal var reportTxt = ""
        internal var isUseSampleDate = false
        internal var licenseNumber = ""
        internal var programLicenseNumber = ""
        internal val interceptors = mutableListOf<Interceptor>()

        // Each setter returns the builder itself through apply, so calls can be chained.
        fun tenant(value: String) = apply { tenant = value }
        fun baseUrl(value: String) = apply { baseUrl = value }
        fun baseStaticUrl(value: String) = apply { baseStaticUrl = value }
        fun baseWsUrl(value: String) = apply { baseWsUrl = value }
        fun basePrivacyUrl(value: String) = apply { basePrivacyUrl = value }
        fun authorization(value: String) = apply { authorization = value }
        fun isAuthWeibo(value: Boolean) = apply { isAuthWeibo = value }
        fun isAuthQQ(value: Boolean) = apply { isAuthQQ = value }
        fun isListenNewsEnable(value: Boolean) = apply { isListenNewsEnable = value }
        fun copyright(value: String) = apply { copyright = value }
        fun reportTxt(value: String) = apply { reportTxt = value }
        // Appends, so calling it twice with the same interceptor adds it twice.
        fun interceptor(value: Interceptor) = apply { interceptors.add(value) }

        /** 新旧两套埋点开关 */
        fun tracker(sobeyTrackEnable: Boolean, oldTrackEnable: Boolean) = apply {
            this.sobeyTrackEnable = sobeyTrackEnable
            this.oldTrackEnable = oldTrackEnable
        }

        // The builder stays usable after build(), and a second build() gives an independent
        // snapshot.
        fun build() = GlobalConfigParams(this)
    }
}
