/*
 * Route wrappers for in-app web and document pages. Browsing and document preview are offered both
 * as a page to open and as an embeddable fragment.
 */
package com.welmenia.media.provider.webview

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

/** 内置浏览器 */
fun startX5Activity(block: Navigator.() -> Unit) = navigate("/webview/x5", block)

/** 本地协议页 */
fun startNativeActivity(block: Navigator.() -> Unit) = navigate("/webview/native", block)

fun startDocPreview(block: Navigator.() -> Unit) = navigate("/webview/docPreview", block)

/**
 * Returns an UndefinedFragment when the route or its class is absent, like every fragmentOf
 * caller.
 */
fun startDocFragment(block: Navigator.() -> Unit): Fragment = fragmentOf("/webview/docFragment", block)

fun startX5Fragment(block: Navigator.() -> Unit): Fragment = fragmentOf("/webview/x5Fragment", block)
