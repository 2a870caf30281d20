package com.belvebex.zbmy.yanting

import android.content.Context
import androidx.multidex.MultiDex
import com.welmenia.media.base.BaseApplication
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.GlobalConfigParams
import com.welmenia.media.style.common.LazyInitializer

class App : BaseApplication() {

    /**
     * MultiDex must be installed from attachBaseContext, before onCreate runs code that may sit in
     * secondary dex files.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        //分包处理
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // The config is built after super.onCreate, so the base initialisation, including
        // Spider.initNet, runs before GlobalConfig is set.
        // One setting points every backend address at one server (runs and tests on this machine set the system
        // property media.server, e.g. http://127.0.0.1:8090/); unset, they are the service's own addresses.
        val server: String? = System.getProperty("media.server")
        val smartSDKParams = GlobalConfigParams.Builder()
            .tenant("YTA3MjM=")
            .baseUrl(server ?: "https://cms.media-cloud.example:37443/")
            .baseStaticUrl(server ?: "http://kstatic.media-cloud.example/")
            .baseWsUrl(server?.replaceFirst("http", "ws") ?: "wss://cms.media-cloud.example:37443/")
            .basePrivacyUrl(server ?: "http://privacy.media-cloud.example/")
            .isAuthWeibo(false)
            .isListenNewsEnable(false)
            .copyright(getString(R.string.copyright))
            .tracker(false, false)
            .build()
        GlobalConfig.getInstance().setGlobalConfig(smartSDKParams)
        // Runs after setGlobalConfig so lazily started components can read the config set just
        // above.
        LazyInitializer.initComponent(this)

    }
}
