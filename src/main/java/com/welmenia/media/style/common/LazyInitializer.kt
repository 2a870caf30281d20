/*
 * Starts the app's components at launch and again on relaunch. initComponent opens MMKV storage
 * first, then starts the Tbs, tracker and YouZan SDKs whether or not the tenant's agreement flag
 * is set. It submits privacy consent and starts push and verification only when that flag is set.
 * After that it loads the state-layout skin settings, the router interceptor and the autowired
 * parser. relaunch repeats only the storage and skin steps before applying a language.
 */
package com.welmenia.media.style.common

import android.app.Application
import android.content.Context

import cn.jiguang.api.utils.JCollectionAuth

import com.mob.MobSDK
import com.welmenia.media.extensions.ViewSize
import com.welmenia.media.style.R
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.MmkvSDK
import com.welmenia.media.style.utils.sdk.PushSDK
import com.welmenia.media.style.utils.sdk.TbsSDK
import com.welmenia.media.style.utils.sdk.TrackerSDK
import com.welmenia.media.style.utils.sdk.VerificationSDK
import com.welmenia.media.style.utils.sdk.YouZanSDK
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.widget.statelayout.StateConfig
import com.therouter.TheRouter

import java.util.Locale

/**
 * describe : lazy initialize
 */
object LazyInitializer {

    /**
     * Built once by the given initializer on first read, then reused for later reads.
     */
    val viewSizeVertical: ViewSize by lazy(ViewSizeVerticalInitializer)

    val viewSizeHorizontal: ViewSize by lazy(ViewSizeHorizontalInitializer)

    fun initComponent(application: Application) {
        MmkvSDK.init()
        // Both branches run initSdks; only an accepted agreement adds the consent step. Without
        // it, push, verification and JCollection auth stay off unless updatePrivacyShow is called
        // separately.
        if (TenantOwner.getInstance().isAgreement) {
            this.initSdks(application)
            this.updatePrivacyShow(application)
        } else {
            this.initSdks(application)
        }
        this.loadSkinConfig()
        setAllRouterInterceptor()
        TheRouter.addAutowiredParser(CustomAutowiredParser())
    }

    private fun initSdks(application: Application) {
        TbsSDK.init(application)
        TrackerSDK.init(application)
        YouZanSDK.init(application)
    }

    /**
     * Reports granted consent to the location, Mob, Tbs, tracker and YouZan SDKs and starts push
     * and verification.
     */
    fun updatePrivacyShow(context: Context) {
        LocationManager.updatePrivacy(context)
        MobSDK.submitPolicyGrantResult(true)
        TbsSDK.submitPolicyGrantResult(true)
        TrackerSDK.submitPolicyGrantResult(true)
        PushSDK.init(context)
        VerificationSDK.init(context)
        JCollectionAuth.setAuth(context, true)
        YouZanSDK.submitPolicyGrantResult(true)
    }

    /**
     * Reads the current primary skin colour, so relaunch calls it again to give the state layout
     * the colour now in use.
     */
    fun loadSkinConfig() {
        StateConfig.apply {
            retryIds = R.id.retryView
            themeColor = SkinTheme.colorPrimary()
            onLoading(LoadingStateCallback)
        }
    }

    /**
     * Does not rerun initSdks or any consent call; a null locale is passed on to
     * LanguageHelper.applyLanguage as is.
     */
    fun relaunch(locale: Locale? = null) {
        MmkvSDK.init()
        this.loadSkinConfig()
        LanguageHelper.applyLanguage(locale, RelaunchLanguageCallback)
    }
}
