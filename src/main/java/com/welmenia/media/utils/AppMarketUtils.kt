package com.welmenia.media.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils

/**
 * 应用市场
 */
object AppMarketUtils {
    /** 打开应用市场中该应用的页面；没有应用市场时返回 false */
    fun gotoMarket(packageName: String): Boolean = try {
        // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added.
        Utils.getApp().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        true
    } catch (e: ActivityNotFoundException) {
        // Only the no-handler case is turned into false; other exceptions still propagate.
        false
    }
}
