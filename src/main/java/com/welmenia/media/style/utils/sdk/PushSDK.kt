/*
 * Wraps JPush setup. init turns on debug mode in debug builds, starts the service and sets the
 * channel from ManifestUtils. setTag registers the fixed tag set used to target this device, and
 * resumePush restarts a stopped push service. Every call passes the application context, not the
 * caller's context.
 */
package com.welmenia.media.style.utils.sdk

import android.annotation.SuppressLint
import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.utils.ManifestUtils

/**
 *  功能描述：PushSDK
 */
internal object PushSDK {

    private const val TAG = "PushSDK"
    private const val TAG_VALUE = "sctv_2.1"
    private val tags = setOf(TAG_VALUE)

    /** 初始化SDK */
    fun init(context: Context) {
        JPushInterface.setDebugMode(AppUtils.isAppDebug())
        JPushInterface.init(context.applicationContext)
        JPushInterface.setChannel(context.applicationContext, ManifestUtils.getChannelName())
    }

    /**
     * 设置指定的 Tag，在给指定的设备推送通知时用到此 api
     */
    @SuppressLint("SuspiciousIndentation")
    fun setTag(context: Context) {
        //注册 Tag
        val validTag = JPushInterface.filterValidTags(tags)
        // Only the tags that pass filterValidTags are registered.
        JPushInterface.setTags(
            context.applicationContext,
            1,
            validTag
        )
    }

    /** resume 推送业务 */
    fun resumePush(context: Context) {
        // The check comes first so that resumePush runs only when pushing was stopped.
        if (JPushInterface.isPushStopped(context.applicationContext)) {
            JPushInterface.resumePush(context.applicationContext)
        }
    }

}
