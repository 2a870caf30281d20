/*
 * Closes itself as soon as it is created, so a caller waiting for a result always gets
 * RESULT_CANCELED with no data. The companion only asks for the camera permission.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welmenia.media.style.utils.permission.requestPermission

/**
 * 扫一扫。相机取景是设备的事：这里没有相机画面，打开后不带结果（result_data）关闭
 */
class ScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is set before finish() so that it is the one delivered to the caller.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        /** 取得相机权限后执行 onGranted */
        fun startPermission(fragment: Fragment, onGranted: () -> Unit) =
            requestPermission(fragment, "camera") { onGranted(onGranted) }
    }
}
