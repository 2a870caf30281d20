/*
 * Downloads files with the Net library's Get into an ISavePath folder. download remembers each
 * finished file's path in MMKVHelper, keyed by the absolute URL, so getDownloadFilePath can find
 * it later. download runs on Dispatchers.Main and reports progress, completion and errors through
 * a DownloadDsl. downloadAsync returns the raw Deferred with no callbacks. Both create the target
 * folder first and turn relative URLs into absolute ones with PathUtils.
 */
package com.welmenia.media.utils.download

import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.download.dir.ISavePath
import com.welmenia.media.utils.download.dir.PrivateDownloadsFileDir
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * An empty string gives null without reading storage; otherwise the lookup key is the absolute
 * form of the URL, matching what download stores.
 */
fun String.getDownloadFilePath(): String? {
    if (this.isNotEmpty()) {
        return MMKVHelper.getInstance().getDocFilePath(PathUtils.absolutePath(this))
    } else {
        return null
    }
}

fun CoroutineScope.download(
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir,
    dsl: DownloadDsl.() -> Unit
) {
    // Callbacks run on the main thread because the whole body is launched on Dispatchers.Main.
    launch(Dispatchers.Main) {
        val downloadDsl = DownloadDsl()
        // The DSL is applied before any work, so callbacks set later are not seen.
        dsl.invoke(downloadDsl)
        try {
            // The folder is created before the request because the request's download directory is
            // set to it.
            val dirFile = File(savePath.getDir())
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            // Resolved once and reused for the request, the result and the cache key, so all three
            // agree.
            val urlAbsolute = PathUtils.absolutePath(url)
            // Requests MD5 verification and a temporary file from the library; await suspends
            // without blocking the main thread.
            var file = Get<File>(urlAbsolute) {
                setDownloadDir(savePath.getDir())
                setDownloadMd5Verify()
                setDownloadTempFile()
                // 将下载进度转发给调用方
                addDownloadListener(object : ProgressListener() {
                    override fun onProgress(p: Progress) {
                        // A caller that never set onProgress gets no progress, and the download
                        // goes on regardless.
                        downloadDsl.onProgress?.invoke(p)
                    }
                })
            }.await()
            val result = DownloadResult(urlAbsolute, file.absolutePath, file)
            downloadDsl.onComplete?.invoke(result)
            // The path is cached only after onComplete returns; if onComplete throws, the catch
            // reports it as an error and nothing is cached.
            MMKVHelper.getInstance().putDocFilePath(urlAbsolute, result.path)
        } catch (e: Throwable) {
            // A failure without a message is reported as "".
            downloadDsl.onError?.invoke(e.message ?: "")
            // Any failure, including one from onComplete or a cancelled scope, lands here.
            e.printStackTrace()
        }

    }
}

/**
 * Unlike download, nothing is cached, so getDownloadFilePath will not find files fetched here.
 */
fun CoroutineScope.downloadAsync(
    url: String,
    savePath: ISavePath = PrivateDownloadsFileDir
): Deferred<File> {
    // Runs on the caller's thread when downloadAsync is called, before the request starts.
    val dirFile = File(savePath.getDir())
    if (!dirFile.exists()) {
        dirFile.mkdirs()
    }
    val urlAbsolute = PathUtils.absolutePath(url)
    // Failures travel inside the returned Deferred and surface when the caller awaits it.
    return Get<File>(urlAbsolute) {
        setDownloadDir(savePath.getDir())
        setDownloadMd5Verify()
        setDownloadTempFile()
    }
}
