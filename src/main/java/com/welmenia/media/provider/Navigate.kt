/*
 * Base helpers for all route wrappers: both build a TheRouter request for a path and let the
 * caller's block add arguments. fragmentOf catches any exception, including one thrown inside the
 * block. It turns that exception, or a null result, into an UndefinedFragment, so it never returns
 * null.
 */
package com.welmenia.media.provider

import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.welmenia.media.style.ui.fragment.UndefinedFragment

/**
 * 按路由打开页面，block 中填参数
 */
internal fun navigate(path: String, block: Navigator.() -> Unit) {
    // The block runs before navigation(), so the arguments and flags it sets go with the request.
    TheRouter.build(path).apply(block).navigation()
}

/**
 * 按路由创建 Fragment；路由不存在或页面类不在本应用中时为未定义栏目页
 */
internal fun fragmentOf(path: String, block: Navigator.() -> Unit): Fragment =
    runCatching { TheRouter.build(path).apply(block).createFragment<Fragment>() }.getOrNull() ?: UndefinedFragment()
