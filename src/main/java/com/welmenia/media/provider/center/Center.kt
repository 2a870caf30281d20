package com.welmenia.media.provider.center

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf
import com.welmenia.media.provider.navigate

/** 我的 */
fun startCenterMain(block: Navigator.() -> Unit): Fragment = fragmentOf("/center/CenterFragment", block)

/** 账号（个人中心入口） */
fun startCenterAccount(block: Navigator.() -> Unit) = navigate("/center/account", block)
