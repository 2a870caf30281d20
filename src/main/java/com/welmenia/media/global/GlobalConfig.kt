/*
 * Gives typed access to the GlobalConfigParams that setGlobalConfig stores in ConfigManager's
 * cache under Constance.KEY_GLOBAL_CONFIG. Every property and method fetches the params again
 * through globalConfigOf, so this class keeps no copy of them. Reading any value before params are
 * stored throws an IllegalStateException. The tenant is the only value with a run-time override,
 * which comes from TenantOwner.
 */
package com.welmenia.media.global

import com.welmenia.media.extensions.base64Decode
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.utils.cache.ConfigManager
import okhttp3.Interceptor

/**
 * 全局参数设置
 */
class GlobalConfig {

    /**
     * A later call overwrites the params under the same key, and every read after that sees the
     * new values.
     */
    fun setGlobalConfig(params: GlobalConfigParams) {
        return ConfigManager.getInstance().saveCacheComponent(Constance.KEY_GLOBAL_CONFIG, params)
    }

    private val globalConfigOf: GlobalConfigParams
        get() {
            // checkNotNull throws IllegalStateException with this message when the cache returns
            // null.
            return checkNotNull(
                ConfigManager.getInstance().obtainCacheResult(Constance.KEY_GLOBAL_CONFIG),
                lazyMessage = {
                    "请配置全局参数"
                }
            )
        }

    val baseUrl: String
        get() {
            return globalConfigOf.baseUrl
        }

    val baseStaticUrl: String
        get() {
            return globalConfigOf.baseStaticUrl
        }

    val baseWsUrl: String
        get() {
            return globalConfigOf.baseWsUrl
        }

    val basePrivacyUrl: String
        get() {
            return globalConfigOf.basePrivacyUrl
        }

    /**
     * Always returns the tenant from the stored params and ignores any TenantOwner override.
     */
    val originTenant: String
        get() {
            return globalConfigOf.tenant
        }

    val tenant: String
        get() {
            // A non-null TenantOwner tenant takes precedence. For example, an override "X" gives
            // "X", while no override gives the params tenant.
            if (TenantOwner.getInstance().tenant != null) {
                return TenantOwner.getInstance().tenant!!
            } else {
                return globalConfigOf.tenant
            }
        }
    val tenantDecode: String
        get() {
            // Decodes whichever tenant the getter above picked, so the result follows the
            // TenantOwner override as well.
            return tenant.base64Decode()
        }

    val authorization: String
        get() {
            return globalConfigOf.authorization
        }

    // 是否使用微博授权登录
    val isAuthWeibo: Boolean
        get() {
            return globalConfigOf.isAuthWeibo
        }

    // 是否显示积分
    val isShowIntegral: Boolean
        get() {
            return globalConfigOf.isShowIntegral
        }

    // 是否绵阳
    val isMianYang: Boolean
        get() {
            return globalConfigOf.isMianYang
        }

    // 是否显示logo
    val isShowAttrLogo: Boolean
        get() {
            return globalConfigOf.isShowAttrLogo
        }

    // 是否显示政务模块
    val isShowPolitically: Boolean
        get() {
            return globalConfigOf.isShowPolitically
        }

    // 是否使用qq授权登录
    val isAuthQQ: Boolean
        get() {
            return globalConfigOf.isAuthQQ
        }

    fun useOneKeyLogin(): Boolean {
        return globalConfigOf.useOneKeyLogin
    }

    /**
     * 是否开启新追踪
     */
    fun isSobeyTrackEnable(): Boolean {
        return globalConfigOf.sobeyTrackEnable
    }

    /**
     * 是否开启旧追踪
     * @return 是否开启
     */
    fun isOldTrackEnable(): Boolean {
        return globalConfigOf.oldTrackEnable
    }

    fun isV3TrackEnable(): Boolean {
        return globalConfigOf.v3TrackEnable
    }

    // 是否开启收听新闻
    val isListenNewsEnable: Boolean
        get() {
            return globalConfigOf.isListenNewsEnable
        }

    val copyright: String
        get() {
            return globalConfigOf.copyright
        }

    /**
     * 栏目爆免责声明(默认)
     * @return
     */
    val reportTxt: String
        get() = globalConfigOf.reportTxt

    // 是否使用样例数据
    val isUseSampleDate: Boolean
        get() {
            return globalConfigOf.isUseSampleDate
        }

    fun licenseNumber(): String {
        return globalConfigOf.licenseNumber
    }

    fun programLicenseNumber(): String {
        return globalConfigOf.programLicenseNumber
    }

    // 全局拓展
    val interceptors: List<Interceptor>
        get() = globalConfigOf.interceptors

    companion object {
        /** The same singleton, read as a property from Kotlin. */
        val instance: GlobalConfig
            @JvmName("instance") get() = getInstance()

        @Volatile
        private var sInstance: GlobalConfig? = null

        @JvmStatic
        fun getInstance(): GlobalConfig {
            // Uses the same double-checked locking as Configuration, so concurrent first calls
            // share one instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: GlobalConfig().also { sInstance = it }
            }
        }
    }
}
