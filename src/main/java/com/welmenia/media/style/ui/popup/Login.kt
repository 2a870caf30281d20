/*
 * Holds a single deferred action shared with the login flow. Each gated call made while logged out
 * overwrites pendingLoginAction, so only the most recent blocked action can resume after login.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.utils.UserSaved

/** 因未登录而拦下的操作：登录成功后继续（LoginHelper），登录页关闭时放弃 */
internal var pendingLoginAction: (() -> Unit)? = null

/**
 * 需要登录的操作：已登录时执行，否则登录（开启一键登录时先试一键登录，不可用时打开登录页），登录后继续
 */
fun withLogin(context: Context?, block: () -> Unit) {
    if (UserSaved.isLogin()) {
        block()
        return
    }
    pendingLoginAction = block
    if (GlobalConfig.getInstance().useOneKeyLogin()) {
        // The lambda given to FastLoginProvider is the same startLogin call the else branch makes
        // directly.
        FastLoginProvider(context) { startLogin { } }.createCustomView().withProtocol()
    } else {
        startLogin { }
    }
}

/** The same, called on the screen. */
@JvmName("withLoginOf")
fun Context.withLogin(block: () -> Unit) = withLogin(this, block)
