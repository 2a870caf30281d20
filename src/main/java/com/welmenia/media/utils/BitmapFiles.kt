/*
 * Saves a bitmap as a PNG named prefix plus the current milliseconds, then reports success and the
 * path through the callback, synchronously on the calling thread.
 */
package com.welmenia.media.utils

import android.graphics.Bitmap
import com.welmenia.media.extensions.applicationContext
import java.io.File

/**
 * 把图片存为 dirPath（默认应用缓存目录）下的 PNG（文件名以 prefix 开头），callback 得到是否成功与文件路径
 */
fun Bitmap.saveBitmapToDir(
    prefix: String,
    dirPath: String = applicationContext().cacheDir.absolutePath,
    callback: (isSuccess: Boolean, path: String) -> Unit
) {
    val file = File(dirPath, "$prefix${System.currentTimeMillis()}.png")
    // Any exception while opening or writing yields false instead of throwing; compress's own
    // false result passes through, and the path is reported either way.
    val saved = runCatching { file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) } }.getOrDefault(false)
    callback(saved, file.absolutePath)
}

/** The same, called with the picture as argument. */
@JvmName("saveBitmapToDirOf")
fun saveBitmapToDir(bitmap: Bitmap, prefix: String, callback: (isSuccess: Boolean, path: String) -> Unit) =
    bitmap.saveBitmapToDir(prefix, callback = callback)
