/*
 * Downloads each ad image URL from the work input into the private pictures directory on the IO
 * dispatcher, storing each URL's local file path in MMKV. All local paths are returned as the
 * output array "paths". A missing or empty input array, or any exception, ends the work with
 * failure.
 */
package com.welmenia.media.main.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.download.downloadAsync
import com.welmenia.media.utils.download.dir.PrivatePicturesFileDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadAdWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            val mediaUrls = inputData.getStringArray("key_ad_image_input")
            if (mediaUrls.isNullOrEmpty()) {
                return@withContext Result.failure()
            }
            // Downloads are awaited one at a time, so output paths keep input order and a failing
            // URL stops the rest.
            val paths = mediaUrls.map {
                val file = downloadAsync(it, PrivatePicturesFileDir).await()
                MMKVHelper.getInstance()
                    .putDocFilePath(PathUtils.absolutePath(it), file.absolutePath)
                file.absolutePath
            }.toTypedArray()
            val data = Data.Builder()
            data.put("paths", paths)
            Result.success(data.build())
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
