/*
 * Names the three app-specific folders that downloads can target, each resolved through
 * privateDir.
 */
package com.welmenia.media.utils.download.dir

import android.os.Environment
import com.blankj.utilcode.util.Utils

/**
 * 下载保存目录
 */
interface ISavePath {
    /**
     * Returns an absolute folder path; download creates the folder when it is missing.
     */
    fun getDir(): String
}

/** 应用私有下载目录 */
object PrivateDownloadsFileDir : ISavePath {
    override fun getDir(): String = privateDir(Environment.DIRECTORY_DOWNLOADS)
}

/** 应用私有文档目录 */
object PrivateDocumentsFileDir : ISavePath {
    override fun getDir(): String = privateDir(Environment.DIRECTORY_DOCUMENTS)
}

/** 应用私有图片目录 */
object PrivatePicturesFileDir : ISavePath {
    override fun getDir(): String = privateDir(Environment.DIRECTORY_PICTURES)
}

/**
 * Uses app-specific external storage of the given type, falling back to a same-named folder under
 * internal files when external storage is unavailable, for example files/Pictures; nothing is
 * created here.
 */
private fun privateDir(type: String): String =
    (Utils.getApp().getExternalFilesDir(type) ?: Utils.getApp().filesDir.resolve(type)).absolutePath
