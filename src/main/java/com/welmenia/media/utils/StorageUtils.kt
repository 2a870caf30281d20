/*
 * Resolves the app's storage folders, preferring app-specific external storage and falling back to
 * internal storage when it is not available.
 */
package com.welmenia.media.utils

import android.os.Environment
import com.blankj.utilcode.util.Utils
import com.welmenia.media.utils.download.dir.PrivatePicturesFileDir
import java.io.File

/**
 * 应用私有存储目录
 */
object StorageUtils {
    /** 私有缓存目录 */
    val privateCachePath: String
        get() = Utils.getApp().cacheDir.absolutePath

    /** 图片缓存目录（外部缓存，无外部存储时在私有缓存中） */
    val dataImageCachePath: String
        get() = (Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir).absolutePath + "/image"

    /** 图片加载库的磁盘缓存目录 */
    val dataImageManagerDiskCachePath: String
        get() = Utils.getApp().cacheDir.absolutePath + "/image_manager_disk_cache"

    /** 图片保存目录（应用的外部图片目录，无外部存储时在私有目录中） */
    fun getPicturesPath(): String = PrivatePicturesFileDir.getDir().also { File(it).mkdirs() }

    /**
     * Every read calls getPicturesPath again, so the folder is recreated if it was removed.
     */
    val picturesPath: String
        @JvmName("picturesPath") get() = getPicturesPath()

    /** 私有下载目录（安装包等），以 / 结尾 */
    fun getPrivateFilesDownloadsPath(): String {
        // getExternalFilesDir returns null when external storage is unavailable; the fallback is a
        // Download folder under internal files.
        val dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: Utils.getApp().filesDir.resolve(Environment.DIRECTORY_DOWNLOADS)
        // Creates missing parent folders too; an existing folder is left as it is.
        dir.mkdirs()
        // The trailing slash lets callers append a file name directly.
        return dir.absolutePath + "/"
    }
}
