/*
 * Builds a fixed list of page-callable handlers for one activity and registers each with the given
 * web view when it is constructed.
 */
package com.welmenia.media.style.webview.jsbridge

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.tbs.DWebView

class JsApiCollection(
    val activity: FragmentActivity,
    private val webView: DWebView?,
    placeholder: View,
) {

    private val jsApis = listOf(
        ViewerJsApi(activity, placeholder),
        ShareJsApi(activity),
        SharePosterJsApi(activity),
        LoginJsApi(activity),
        GetTenantJsApi(),
    )

    init {
        jsApis.forEach {
            // When webView is null, no handler gets registered.
            webView?.addJsApi(it)
        }
    }
}
