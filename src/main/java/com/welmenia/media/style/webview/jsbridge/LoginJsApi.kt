/*
 * Answers the page function named by method() from inside withLogin, sending the user id and base
 * token from UserSaved as JSON through the call's callback.
 */
package com.welmenia.media.style.webview.jsbridge

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam
import com.welmenia.media.utils.UserSaved

/**
 * # 登录：未登录时先打开登录，登录后回给页面 {"userId", "token"}
 */
class LoginJsApi(val activity: FragmentActivity) : JsApi() {

    override fun method(): String {
        return "login"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // UserSaved is read inside the block, so the values are the ones present when the block
        // runs, not when the page called; a call without a callback sends nothing.
        withLogin(activity) {
            jsCallParam?.mCallback?.callback(
                baseTMFWeb,
                GsonUtils.toJson(mapOf("userId" to UserSaved.getUserId(), "token" to UserSaved.getBaseToken()))
            )
        }
    }
}
