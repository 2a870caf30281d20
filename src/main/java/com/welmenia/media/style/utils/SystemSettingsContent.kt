/*
 * Opens this app's system details screen through a package URI built from context.packageName.
 * parseResult discards the result code, so the callback only signals the return, and permissions
 * must be re-checked there.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * 打开本应用的系统设置页（授予定位等权限），返回时回调
 */
class SystemSettingsContent : ActivityResultContract<Unit, Unit>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    override fun parseResult(resultCode: Int, intent: Intent?) = Unit
}
