package com.welmenia.media.provider.login

import com.therouter.router.Navigator
import com.welmenia.media.provider.navigate

/** 登录 */
fun startLogin(block: Navigator.() -> Unit) = navigate("/login/LoginActivity", block)
