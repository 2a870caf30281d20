/*
 * Sets up the Tencent X5 (TBS) web engine only after the user accepts the privacy policy, a flag
 * kept in SharedPreferences under STATE_KEY. submitPolicyGrantResult stores the choice and, when
 * it is granted, runs init at once with the application context. Until the flag is true, init
 * returns early and does nothing. Once it passes, init registers listeners, starts X5 environment
 * setup, applies the loader and data-directory settings, and starts a core download when one is
 * needed.
 */
package com.welmenia.media.style.utils.sdk

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener

/**
 *  功能描述：TbsSDK
 */
internal object TbsSDK {

    private const val TAG = "TbsSDK"
    private const val STATE_KEY = "TbsSDKPolicyGrant"

    /** 初始化SDK */
    fun init(context: Context) {
        // The default is false, so a fresh install skips all setup until a grant is submitted.
        val isAgreed = SPUtils.getInstance().getBoolean(STATE_KEY, false)
        if (isAgreed.not()) {
            LogUtils.eTag(TAG, "用户还未同意隐私 TbsSDK 未被初始化")
            return
        }
        // WebView 启用非 WIFI 环境下的内核功能
        QbSdk.setDownloadWithoutWifi(true)
        // 内核下载及安装的回调监听
        QbSdk.setTbsListener(object : TbsListener {
            // The download callbacks are empty, and only the install result is logged.
            override fun onDownloadFinish(stateCode: Int) {
            }

            override fun onInstallFinish(stateCode: Int) {
                // 内核安装完成，232 表示成功
                if (stateCode == 232) {
                    LogUtils.eTag(TAG, "TBS初始化成功")
                }
            }

            override fun onDownloadProgress(progress: Int) {
            }
        })
        // 腾讯官方提供的 WebView 初始化回调监听
        QbSdk.initX5Environment(
            context,
            object : QbSdk.PreInitCallback {
                // 预初始化结束：由于X5内核体积较大，需要依赖网络动态下发，所以当内核不存在的时候,默认会回调false，此时将会使用系统内核代替
                override fun onViewInitFinished(isX5: Boolean) {}

                // X5 核心加载完成
                override fun onCoreInitFinished() {}
            },
        )
        val hashMap: HashMap<String, Any> = HashMap()
        // TBS 内核加载相关设置
        hashMap["use_speedy_classloader"] = true
        hashMap["use_dexloader_service"] = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 多进程下按进程名区分数据目录
            val processName = ProcessUtils.getCurrentProcessName()
            // From Android P on, separate processes may not share one WebView data directory, so
            // the process name becomes the suffix. For example, a ":web" process gets its own
            // directory apart from the main one.
            hashMap["data_directory_suffix"] = processName
        }
        // 运行 App 层面的 TBS 设置
        QbSdk.initTbsSettings(hashMap)
        // TBS 内核的下载及安装
        if (TbsDownloader.needDownload(context, TbsDownloader.DOWNLOAD_OVERSEA_TBS)) {
            TbsDownloader.startDownload(context)
        }
    }

    /**
     * 提交用户的隐私政策授权用户结果反馈并初始化 TbsSDK
     * @param isGranted 是否授权通过
     *
     */
    fun submitPolicyGrantResult(isGranted: Boolean) {
        SPUtils.getInstance().put(STATE_KEY, isGranted)
        if (isGranted) {
            init(Utils.getApp().applicationContext)
        }
    }

}
