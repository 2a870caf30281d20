/*
 * Builds JavaScript snippets for a WebView to run and checks whether a URL points to a PDF file.
 */
package com.welmenia.media.style.extensions

import android.net.Uri

/**
 * The name of the JavaScript interface object that the resize script calls.
 */
const val INTERFACE_NAME_RESIZE = "App"

/**
 * 调用原生的 App.resize 方法，参数为页面高度
 */
fun getBodyHeight() =
    String.format("javascript:%s.resize(document.querySelector('html').getBoundingClientRect().height)", INTERFACE_NAME_RESIZE)

/**
 * Removes autoplay from every video element currently on the page. Videos added later keep the
 * attribute.
 */
fun removeAutoplayAttr(): String =
    "javascript: var video = document.getElementsByTagName('video');for(var i=0;i<video.length;i++){video[i].removeAttribute('autoplay');}"


/**
 * 忽略大小写的后缀名判断是否pdf
 */
fun String.isPdfIgnoreCase(): Boolean = try {
    // Takes the last path segment, cuts anything after ?, and checks for a .pdf suffix ignoring
    // case, so a path ending in Doc.PDF gives true. A URL with no path segments makes last()
    // throw, and that exception becomes false.
    Uri.parse(this).pathSegments.last().substringBefore("?").endsWith(".pdf", true)
} catch (e: Throwable) {
    false
}
