/*
 * Hosts the login flow in a single frame whose id navigate targets, with LoginFragment at the
 * bottom.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import com.welmenia.media.center.R
import com.welmenia.media.center.ui.fragment.LoginFragment
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.ui.popup.pendingLoginAction

/**
 * 登录页：登录方式在最下层，注册、忘记密码等页面依次盖在上面（返回键逐页退回）
 */
open class LoginActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.login_container })
        // Runs only on first creation. After recreation the fragment manager restores the stack
        // itself, and adding again would put a second LoginFragment in it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.login_container, LoginFragment()).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Left without logging in: the action that asked for it is dropped.
        if (isFinishing) pendingLoginAction = null
    }
}
