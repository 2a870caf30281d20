/*
 * Performs one-time process setup for apps that extend it. onCreate initialises utilities, the
 * disk cache, logging, routing, the picture selector, the player, the event bus, crash logging,
 * MMKV, Once and networking in a fixed order. It also serves as the picture selector's app.
 */
package com.welmenia.media.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.app.IApp
import com.luck.picture.lib.app.PictureAppMaster
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.welmenia.media.callback.SampleActivityLifecycleCallbacks
import com.welmenia.media.network.Spider
import com.welmenia.media.utils.LanguageHelper
import com.welmenia.media.utils.PlayerManager
import com.welmenia.media.widget.refresh.RefreshLayoutCrater
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter
import com.therouter.theRouterUseAutoInit
import jonathanfinerty.once.Once

/**
 * Abstract, so only a subclass such as App is the registered application; it implements IApp so
 * the picture selector can query it.
 */
abstract class BaseApplication : Application(), IApp {

    init {
        // Runs in the constructor, before attachBaseContext and onCreate, so no Context is
        // available to it yet.
        RefreshLayoutCrater.create()
    }

    override fun onCreate() {
        super.onCreate()
        // Registered before any activity exists, so every activity gets
        // LanguageHelper.applyLanguage when it is created.
        registerActivityLifecycleCallbacks(object : SampleActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LanguageHelper.applyLanguage(activity)
            }
        })
        //工具初始化
        Utils.init(this)
        //磁盘缓存初始化
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("baseCache"))
        //日志工具初始化
        LogUtils.getConfig().setLogSwitch(AppUtils.isAppDebug())
            .setConsoleSwitch(AppUtils.isAppDebug())
        // Cleared before TheRouter.init so routing starts only through the explicit call below;
        // router debug mode is turned on only in debug builds.
        theRouterUseAutoInit = false
        if (AppUtils.isAppDebug()) {
            TheRouter.isDebug = true
        }
        TheRouter.init(applicationContext)

        // Passes this instance as the IApp that getAppContext and getPictureSelectorEngine answer
        // for.
        PictureAppMaster.getInstance().setApp(this)
        //player
        PlayerManager.setup()
        LiveEventBus.config()
            .setContext(this)// 广播相关
            .autoClear(true)
            .enableLogger(true)// 消息日志
            .lifecycleObserverAlwaysActive(true)
        //崩溃日志工具
        CrashUtils.init()
        //MMKV
        MMKV.initialize(this)
        Once.initialise(this)
        // Runs last, and before any subclass code after super.onCreate, so it cannot read
        // GlobalConfig values that a subclass sets there.
        Spider.initNet(this)
    }

    override fun getAppContext(): Context = this

    /**
     * Returning null leaves the picture selector with no engine supplied by the application.
     */
    override fun getPictureSelectorEngine(): PictureSelectorEngine?{
        return null
    }
}
