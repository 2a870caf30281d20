/*
 * Answers the page function named by method() at once through the call's own callback, with a JSON
 * object holding GlobalConfig's tenantDecode; a call that carries no callback gets no answer.
 */
package com.welmenia.media.style.webview.jsbridge

import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam

/**
 * # 当前租户：回给页面 {"tenant": 租户编码}
 */
class GetTenantJsApi : JsApi() {

    override fun method(): String {
        return "getTenant"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        jsCallParam?.mCallback?.callback(
            baseTMFWeb,
            GsonUtils.toJson(mapOf("tenant" to GlobalConfig.instance.tenantDecode))
        )
    }
}
