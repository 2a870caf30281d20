// Stand-in for Drake Net's request builder (not served by the registry): the url, method, form params and download
// options.
package com.drake.net.request

import com.drake.net.interfaces.ProgressListener

class BaseRequest(val url: String, val method: String) {
    var downloadDir: String? = null
        private set
    var downloadMd5Verify = false
        private set
    var downloadTempFile = false
        private set
    val downloadListeners = mutableListOf<ProgressListener>()
    val params = linkedMapOf<String, String>()

    fun param(name: String, value: String?) {
        if (value != null) params[name] = value
    }

    fun setDownloadDir(dir: String) {
        downloadDir = dir
    }

    /** An already downloaded file whose MD5 equals the server's Content-MD5 is not fetched again. */
    fun setDownloadMd5Verify(enabled: Boolean = true) {
        downloadMd5Verify = enabled
    }

    /** Downloads into "<name>.net-download" first and renames it when complete. */
    fun setDownloadTempFile(enabled: Boolean = true) {
        downloadTempFile = enabled
    }

    fun addDownloadListener(listener: ProgressListener) {
        downloadListeners.add(listener)
    }
}
