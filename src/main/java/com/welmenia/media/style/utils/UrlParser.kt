/*
 * Parses a possibly null or empty URL string into an android Uri and reads its query parameters.
 * Each accessor calls parse again, so nothing is cached. Empty input, a non-hierarchical URI or a
 * parse failure all give null rather than throwing.
 */
package com.welmenia.media.style.utils

import android.net.Uri

/**
 * 网络链接解析工具类
 * @param url 网络链接
 */
class UrlParser(private val url: String?) {
    /**
     * 解析
     */
    private fun parse(): Uri? = if (!url.isNullOrEmpty()) {
        try {
            // Non-hierarchical URIs such as mailto:x are dropped, so their query lookups return
            // null.
            Uri.parse(url).takeIf { it.isHierarchical }
        } catch (e: NullPointerException) {
            null
        }
    } else {
        null
    }

    /**
     * 获取Query名称
     */
    fun queryParameterNames(): Set<String>? = parse()?.queryParameterNames

    /**
     * 获取Query值
     */
    fun getQueryParameter(key: String): String? = parse()?.getQueryParameter(key)

    /**
     * Reads the jumpId query value; it is null when the key is absent or the URL cannot be parsed.
     */
    val jumpId: String? get() = getQueryParameter(Query.JUMP_ID)

    val jumpType: String? get() = getQueryParameter(Query.JUMP_TYPE)

    val jumpContentType: String? get() = getQueryParameter(Query.JUMP_CONTENT_TYPE)

    val jumpUrl: String? get() = getQueryParameter(Query.JUMP_URL)

    /**
     * The mailto, tel, sms and smsto constants include the trailing colon while the others are
     * bare names.
     */
    object Scheme {
        const val SCTV_ROUTER = "sctvrouter"
        const val HTTP = "http"
        const val HTTPS = "https"
        const val MAILTO = "mailto:"
        const val TEL = "tel:"
        const val SMS = "sms:"
        const val SMSTO = "smsto:"
        const val FTP = "ftp"
    }

    object Query {
        const val JUMP_ID = "jumpId"
        const val JUMP_TYPE = "jumpType"
        const val JUMP_CONTENT_TYPE = "jumpContentType"
        const val JUMP_URL = "jumpUrl"
    }

}
