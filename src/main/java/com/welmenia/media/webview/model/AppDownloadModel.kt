package com.welmenia.media.webview.model

/**
 * 应用下载页地址
 */
data class AppDownloadModel(val downloadUrl: String?)
