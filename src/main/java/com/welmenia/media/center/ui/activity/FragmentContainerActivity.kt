/*
 * Login activity that also receives an openId through the router.
 */
package com.welmenia.media.center.ui.activity

/**
 * 页面容器：未登录时授权的第三方账号（openId）在此登录
 */
class FragmentContainerActivity : LoginActivity() {
    @JvmField
    var openId: String? = null
}
