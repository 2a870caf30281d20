/*
 * Collects the three optional callbacks that download invokes; each setter replaces any callback
 * set before it.
 */
package com.welmenia.media.utils.download

import com.drake.net.component.Progress
import java.io.File

/**
 * 下载回调：进度、完成、失败
 */
class DownloadDsl {
    /**
     * Readable inside the module but set only through the functions below; each starts null,
     * meaning no callback.
     */
    internal var onProgress: ((Progress) -> Unit)? = null
        private set
    internal var onComplete: ((DownloadResult) -> Unit)? = null
        private set
    internal var onError: ((String) -> Unit)? = null
        private set

    fun onProgress(block: (Progress) -> Unit) {
        onProgress = block
    }

    fun onComplete(block: (DownloadResult) -> Unit) {
        onComplete = block
    }

    fun onError(block: (String) -> Unit) {
        onError = block
    }
}

/**
 * 下载结果：地址、本地路径、文件
 */
data class DownloadResult(val url: String, val path: String, val file: File)
