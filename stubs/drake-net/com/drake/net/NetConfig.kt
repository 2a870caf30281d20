// Stand-in for Drake Net's NetConfig (JitPack-only, not served by the registry): holds the app's shared OkHttp
// client, built from the given configuration block.
package com.drake.net

import android.content.Context
import com.drake.net.convert.NetConverter
import okhttp3.OkHttpClient

object NetConfig {
    lateinit var app: Context
    var host: String = ""
    var debug: Boolean = false
    var converter: NetConverter? = null
    lateinit var okHttpClient: OkHttpClient

    fun initialize(baseUrl: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        host = baseUrl
        context?.let { app = it.applicationContext }
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
