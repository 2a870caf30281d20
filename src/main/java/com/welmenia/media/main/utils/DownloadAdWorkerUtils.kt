/*
 * Queues one one-time WorkManager job that receives the ad image URLs as a string-array input.
 */
package com.welmenia.media.main.utils

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/**
 * 后台下载开屏广告图片（[DownloadAdWorker]），下次启动时用本地图片
 */
object DownloadAdWorkerUtils {
    fun enqueue(context: Context, urls: List<String>) {
        // An empty list queues nothing.
        if (urls.isEmpty()) return
        val request = OneTimeWorkRequestBuilder<DownloadAdWorker>()
            .setInputData(Data.Builder().putStringArray("key_ad_image_input", urls.toTypedArray()).build())
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
