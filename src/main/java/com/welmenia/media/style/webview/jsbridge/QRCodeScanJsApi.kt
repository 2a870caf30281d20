/*
 * Sends a page's scan request to ScanActivity and answers it later. onCreate registers a result
 * launcher with the activity's result registry under the method name, so this object must be added
 * as a lifecycle observer before handle runs, or the lateinit launcher is unset. handle stores the
 * web view and callback of the call, asks for the camera permission and launches the scanner. The
 * result handler then answers the stored callback with either the scanned text or a cancel.
 */
package com.welmenia.media.style.webview.jsbridge

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.style.utils.permission.requestPermission
import com.welmenia.media.tbs.CallbackH5
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam

/**
 * # 扫一扫：取得相机权限后打开扫描页，把扫到的内容回给页面 {"result"}；取消时 ret 为 1
 */
class QRCodeScanJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    /**
     * Only the latest call's web view and callback are kept; a second call before a result
     * replaces the first, and the answer goes to the second.
     */
    private var mBaseTMFWeb: DWebView? = null
    private var mCallback: CallbackH5? = null
    private lateinit var mScanLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        // Registering with the owner ties the launcher to that lifecycle.
        mScanLauncher = activity.activityResultRegistry.register(
            method(),
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            val result = it.data?.getStringExtra("result_data")
            // Success needs both RESULT_OK and a non-null result_data extra; a back press, or
            // RESULT_OK without the extra, both take the cancel branch with ret 1.
            if (it.resultCode == Activity.RESULT_OK && result != null) {
                mCallback?.ret = 0
                mCallback?.callback(mBaseTMFWeb, GsonUtils.toJson(mapOf("result" to result)))
            } else {
                mCallback?.ret = 1
                mCallback?.errMsg = "cancel"
                mCallback?.callback(mBaseTMFWeb, null)
            }
        }
    }

    override fun method(): String {
        return "scanQRCode"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        this.mBaseTMFWeb = baseTMFWeb
        this.mCallback = jsCallParam?.mCallback
        requestPermission(activity, "camera") {
            // The scanner is launched only from the onGranted branch.
            onGranted { mScanLauncher.launch(Intent(activity, ScanActivity::class.java)) }
        }
    }
}
