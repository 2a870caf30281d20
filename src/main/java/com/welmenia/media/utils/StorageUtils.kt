package com.welmenia.media.utils

import android.os.Environment
import com.blankj.utilcode.util.Utils

/**
 * 应用私有存储目录
 */
object StorageUtils {
    /** 私有下载目录（安装包等），以 / 结尾 */
    fun getPrivateFilesDownloadsPath(): String {
        val dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            ?: Utils.getApp().filesDir.resolve(Environment.DIRECTORY_DOWNLOADS)
        dir.mkdirs()
        return dir.absolutePath + "/"
    }
}
