/*
 * Builds and starts system intents: the app details settings screen, the notification settings
 * screen, a chooser for viewing a PDF file and a view intent for a URL. Only
 * openNotificationSetting starts an activity itself. The other functions return intents for the
 * caller to start.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import java.io.File

fun getAppSettingsIntent(): Intent {
    return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:${Utils.getApp().packageName}")
    }
}

fun openNotificationSetting(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            // 直接跳到通知栏设置界面
            context.startActivity(Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
            })
        } catch (e: Exception) {
            // Any exception from startActivity, for example when no activity handles the action,
            // falls back to the app details settings screen.
            AppUtils.launchAppDetailsSettings()
        } // 跳转到APP详情设置页
    } else {
        AppUtils.launchAppDetailsSettings()
    }
}

fun intentChooserPdf(file: File): Intent {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // NEW_TASK lets the intent be started from a non-activity context such as the application.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        addCategory(Intent.CATEGORY_DEFAULT)
    }
    val uri: Uri
    //android 7.0问题
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //进行uri 转换
        uri = UriUtils.file2Uri(file)
        // From API 24 the file is shared as a content URI from UriUtils instead of a file URI, and
        // the read grant lets the chosen viewer open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else {
        uri = Uri.fromFile(file)
    }
    intent.setDataAndType(uri, "application/pdf")
    // The chooser wraps the view intent and uses "PDF" as its title.
    return Intent.createChooser(intent, "PDF")
}

fun intentUri(url: String): Intent {
    val uri = Uri.parse(url)
    val mIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    return mIntent
}
