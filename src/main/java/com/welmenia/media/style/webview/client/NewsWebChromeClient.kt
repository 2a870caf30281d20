/*
 * Refuses every geolocation prompt from news pages. The callback gets false for allow and false
 * for retain, so the refusal is not remembered and a later request prompts again.
 */
package com.welmenia.media.style.webview.client

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.tbs.BaseWebChromeClient
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback

/**
 *  功能描述：NewsWebChromeClient
 */
open class NewsWebChromeClient(val activity: FragmentActivity) : BaseWebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissionsCallback
    ) {
        // 通知 WebView 拒绝地理定位权限
        callback.invoke(origin, false, false)
    }

}
