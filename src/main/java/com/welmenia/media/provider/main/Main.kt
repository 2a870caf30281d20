/*
 * Route wrappers for the main screen. startMainIndex reopens the main screen and puts the
 * bottom-tab choice in its extras.
 */
package com.welmenia.media.provider.main

import android.content.Intent
import com.therouter.router.Navigator
import com.welmenia.media.global.Constance
import com.welmenia.media.provider.navigate
import com.welmenia.media.style.common.JUMP_CONTENT_TYPE
import com.welmenia.media.style.common.JUMP_ID
import com.welmenia.media.utils.NavigationIndexHelper

/** 首页 */
fun startMain(block: Navigator.() -> Unit) = navigate("/app/main", block)

/**
 * 回到首页并切到 jumpId / jumpContentType 对应的底部栏目：首页已打开时由 main_index 切换，新打开时按两个参数查找
 */
fun startMainIndex(jumpId: String?, jumpContentType: String?) = navigate("/app/main") {
    withString(JUMP_ID, jumpId)
    withString(JUMP_CONTENT_TYPE, jumpContentType)
    // START_MAIN_INDEX is added only when obtainIndex calls the block with an index.
    NavigationIndexHelper.obtainIndex(jumpId, jumpContentType) { withInt(Constance.START_MAIN_INDEX, it) }
    // CLEAR_TOP with SINGLE_TOP finishes the pages above an open main screen and hands it the new
    // intent instead of creating another one.
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
}
