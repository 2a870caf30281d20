/*
 * On any broadcast, whatever its action, sizes the shared WebViewPool to the device's processor
 * count, capped at three, then initializes it with the receiving context.
 */
package com.welmenia.media.tbs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlin.math.min

class WebViewInitBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        Log.d(Config.TAG, "initWebViewPool")
        initWebViewPool(context)
    }

    private fun initWebViewPool(context: Context) {
        // For example, an 8-core device gets a pool size of 3 and a 2-core device gets 2.
        WebViewPool.getInstance().maxPoolSize =
            min(Runtime.getRuntime().availableProcessors(), 3)
        WebViewPool.getInstance().init(context)
    }
}
