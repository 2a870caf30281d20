package com.welmenia.media.provider.center

import androidx.fragment.app.Fragment
import com.therouter.router.Navigator
import com.welmenia.media.provider.fragmentOf

/** 我的 */
fun startCenterMain(block: Navigator.() -> Unit): Fragment = fragmentOf("/center/CenterFragment", block)
