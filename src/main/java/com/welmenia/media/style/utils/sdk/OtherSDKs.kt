/*
 * Three small initializers for SDKs. TrackerSDK keeps the policy decision in SPUtils, and its init
 * registers both tracking managers only if that stored value is true. The grant must therefore be
 * submitted before init. YouZanSDK forwards the decision straight to its SDK.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.blankj.utilcode.util.SPUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.Tracker2Manager
import com.youzan.androidsdk.YouzanSDK

/**
 *  功能描述：TrackerSDK（埋点）
 */
internal object TrackerSDK {
    private const val STATE_KEY = "TrackerSDKPolicyGrant"

    fun init(context: Context) {
        // The flag defaults to false, so nothing is registered until a grant of true has been
        // stored.
        if (!SPUtils.getInstance().getBoolean(STATE_KEY, false)) return
        TrackerManager.getInstance().registerAppLifeCycle()
        Tracker2Manager.getInstance().registerAppLifeCycle()
    }

    fun submitPolicyGrantResult(isGranted: Boolean) {
        SPUtils.getInstance().put(STATE_KEY, isGranted)
    }
}

/**
 *  功能描述：YouZanSDK（有赞商城）
 */
internal object YouZanSDK {
    private const val CLIENT_ID = "youzan_client_id"

    fun init(context: Context) {
        YouzanSDK.init(context, CLIENT_ID, GlobalConfig.getInstance().tenantDecode)
    }

    fun submitPolicyGrantResult(isGranted: Boolean) {
        YouzanSDK.setPolicyGranted(isGranted)
    }
}

/**
 *  功能描述：VerificationSDK（一键登录），只在开启一键登录时初始化
 */
internal object VerificationSDK {
    fun init(context: Context) {
        if (GlobalConfig.getInstance().useOneKeyLogin()) {
            // Passes the application context, so no activity is handed to the SDK.
            JVerificationInterface.init(context.applicationContext)
        }
    }
}
