/*
 * Turns a short group name into a list of system permissions. It either checks them against the
 * app context or requests them through PermissionX. An unknown group name is used as the
 * permission string itself. Both request entry points share run, which builds a PermissionDsl from
 * the caller's block. run then calls onGranted or onDenied from the combined result.
 */
package com.welmenia.media.style.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.PermissionBuilder

/**
 * 权限组名对应的系统权限：location 定位，camera 相机，storage 存储
 */
private fun permissionsOf(group: String): List<String> = when (group) {
    "location" -> listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    "camera" -> listOf(Manifest.permission.CAMERA)
    "storage" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 the storage group maps to the media read permissions instead of the
        // external-storage pair.
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    else -> listOf(group)
}

/** 权限组是否都已授予 */
fun isGrantedPermission(group: String): Boolean = permissionsOf(group).all {
    // Uses the application context from Utils, so no activity is needed; all() is true only if
    // every mapped permission is granted.
    ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED
}

private fun PermissionBuilder.run(block: PermissionDsl.() -> Unit) {
    val dsl = PermissionDsl().apply(block)
    // Only allGranted matters: if even one permission in the group is refused, onDenied runs, and
    // a hook left null does nothing.
    request { allGranted, _, _ ->
        if (allGranted) dsl.onGranted?.invoke() else dsl.onDenied?.invoke()
    }
}

fun requestPermission(activity: FragmentActivity, group: String, block: PermissionDsl.() -> Unit) =
    PermissionX.init(activity).permissions(permissionsOf(group)).run(block)

fun requestPermission(fragment: Fragment, group: String, block: PermissionDsl.() -> Unit) =
    PermissionX.init(fragment).permissions(permissionsOf(group)).run(block)

/**
 * The extension and the function above compile to the same JVM signature, so this one is renamed.
 */
@JvmName("requestPermissionOf")
fun FragmentActivity.requestPermission(group: String, block: PermissionDsl.() -> Unit) =
    requestPermission(this, group, block)
