/*
 * Switches the app language through LanguageUtils, copies the app's language into each activity's
 * resources, and checks whether the current locale is Tibetan (bo).
 */
package com.welmenia.media.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.LanguageUtils
import java.util.Locale

/**
 * 应用语言：藏语（bo）租户与其他租户的语言切换
 */
object LanguageHelper {

    /** 把应用当前语言设置到每个新建的页面 */
    fun applyLanguage(activity: Activity) {
        val locale = LanguageUtils.getAppContextLanguage()
        // Works on a copy of the configuration, so the activity's configuration object is not
        // edited in place.
        val config = Configuration(activity.resources.configuration)
        // The resources are updated only when the first locale differs, which skips a needless
        // configuration update.
        if (config.locales[0] != locale) {
            config.setLocale(locale)
            // updateConfiguration is deprecated, but it changes this activity's resources in place
            // without recreating it.
            @Suppress("DEPRECATION")
            activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
        }
    }

    /** 切换应用语言；locale 为空时跟随系统，完成后回调 */
    fun applyLanguage(locale: Locale?, callback: () -> Unit) {
        if (locale == null) {
            LanguageUtils.applySystemLanguage(false)
        } else {
            LanguageUtils.applyLanguage(locale, false)
        }
        // Runs synchronously right after the switch call, whether a locale was given or not.
        callback()
    }

    /** 当前是否为藏语 */
    fun isBOLanguage(context: Context = com.blankj.utilcode.util.Utils.getApp()): Boolean =
        context.resources.configuration.locales[0].language == "bo"
}
