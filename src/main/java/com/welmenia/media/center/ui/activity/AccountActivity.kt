/*
 * Hosts the account page by placing the fragment from startCenterMain into the container under a
 * transparent title bar.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.center.R
import com.welmenia.media.provider.center.startCenterMain
import com.welmenia.media.style.base.BaseActivity

/**
 * description: 账号管理页
 */
class AccountActivity: BaseActivity(R.layout.center_activity_account) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(null)
        // Runs on every onCreate, including recreation, so any fragment already in the container
        // is replaced.
        FragmentUtils.replace(supportFragmentManager,
            startCenterMain { },R.id.container)
    }
}
