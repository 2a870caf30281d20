/*
 * Answers each page request for geolocation: it is allowed only when the app already holds the
 * location permission, and the false last argument tells the engine not to keep the answer, so the
 * next request asks again.
 */
package com.welmenia.media.style.webview.client

import android.content.Context
import com.welmenia.media.style.utils.permission.isGrantedPermission
import com.welmenia.media.tbs.BaseWebChromeClient
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback

/**
 *  功能描述：网页容器的 WebChromeClient；页面定位只在应用已有定位权限时允许（不记住）
 */
open class DefaultWebChromeClient(val context: Context) : BaseWebChromeClient() {

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissionsCallback
    ) {
        callback.invoke(origin, isGrantedPermission("location"), false)
    }
}
