/*
 * Reads values from the app manifest metadata and the APK channel, reshaping some of them for the
 * SDKs that use them. Each getter performs a fresh read, and no value is cached. getVoiceId adds a
 * prefix and returns null when the value is missing. getTrackerCode and getBuglyAppId strip a
 * prefix. getChannelName falls back to a fixed name, and the remaining getters return the raw
 * metadata string.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import com.tencent.vasdolly.helper.ChannelReaderUtil

object ManifestUtils {
    private const val KEY_XFYUN_VOICE_ID: String = "cn.xfyun.voiceid"

    /**
     * @return 语音识别AppId
     */
    @JvmStatic
    fun getVoiceId(): String? {
        val voiceId = MetaDataUtils.getMetaDataInApp(KEY_XFYUN_VOICE_ID)
        // Adds the appid= prefix, so metadata 12345 gives "appid=12345". Missing or empty metadata
        // gives null.
        return if (!voiceId.isNullOrEmpty()) "appid=$voiceId" else null
    }

    /**
     * @return 渠道名称
     */
    @JvmStatic
    fun getChannelName(): String {
        val channel = ChannelReaderUtil.getChannel(Utils.getApp().applicationContext)
        // Falls back to "default" when the APK carries no channel.
        return if (channel.isNullOrEmpty()) "default" else channel
    }

    /**
     * 一帆统计
     */
    private const val AUTO_TRACKER_APP_ID: String = "fc_auto_tracker_app_id"
    @JvmStatic
    fun getTrackerAppId(): String = MetaDataUtils.getMetaDataInApp(AUTO_TRACKER_APP_ID)

    private const val TRACKER_CODE = "tracker_code"
    @JvmStatic
    fun getTrackerCode() : String {
        val trackerCode = MetaDataUtils.getMetaDataInApp(TRACKER_CODE)
        // Removes every occurrence of "trackercode=", so "trackercode=x1" becomes "x1"; an empty
        // value stays empty.
        return if (trackerCode.isNotEmpty()) trackerCode.replace("trackercode=", "") else ""
    }

    /**
     * Bugly统计
     */
    private const val BUGLY_APP_ID = "bugly_app_id"
    fun getBuglyAppId(): String {
        val buglyApkId = MetaDataUtils.getMetaDataInApp(BUGLY_APP_ID)
        return if (buglyApkId.isNotEmpty()) buglyApkId.replace("appid=", "") else ""
    }

    /**
     * 有赞配置值
     */
    private const val YOU_ZAN_APP_KEY = "YOU_ZAN_APP_KEY"
    fun getYouZanAppKey(): String =
        MetaDataUtils.getMetaDataInApp(YOU_ZAN_APP_KEY)

    private const val YOU_ZAN_CLIENT_ID = "YOU_ZAN_CLIENT_ID"
    fun getYouZanClientId(): String =
        MetaDataUtils.getMetaDataInApp(YOU_ZAN_CLIENT_ID)

    /**
     * 快军追踪Id
     */
    private const val KJ_APP_ID = "kj_app_id"
    fun getKJTrackerAppId(): String = MetaDataUtils.getMetaDataInApp(KJ_APP_ID)

    /**
     *  高德地图Key
     */
    private const val AMAP_APP_KEY = "com.amap.api.v2.apikey"
    fun getMapAppKey(): String = MetaDataUtils.getMetaDataInApp(AMAP_APP_KEY)
}
