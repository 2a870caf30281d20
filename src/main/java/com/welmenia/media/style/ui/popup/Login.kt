package com.welmenia.media.style.ui.popup

import android.content.Context
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.utils.UserSaved

/**
 * 需要登录的操作：已登录时执行，否则打开登录页
 */
fun withLogin(context: Context?, block: () -> Unit) {
    if (UserSaved.isLogin()) {
        block()
    } else {
        startLogin { }
    }
}
