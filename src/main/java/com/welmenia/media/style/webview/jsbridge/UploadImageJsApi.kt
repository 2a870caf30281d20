/*
 * Lets the page pick one image by camera or gallery with cropping, upload it, and receive its URL.
 * A call to handle stores the web view and callback, shows a choice dialog, and starts the picker
 * through the launcher created in onCreate. The picker result becomes a file path, is uploaded,
 * and is answered through onCallback. onCreate must have run before handle, or reading the
 * lateinit launcher throws.
 */
package com.welmenia.media.style.webview.jsbridge

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.tbs.CallbackH5
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.upload.upload

/**
 * # 图片上传
 */
class UploadImageJsApi(val activity: FragmentActivity) : JsApi(), DefaultLifecycleObserver {

    private var mBaseTMFWeb: DWebView? = null
    private var mCallback: CallbackH5? = null
    private lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        // Because the launcher is registered against owner, the registry drops it when owner is
        // destroyed.
        mPickerResultLauncher = activity.activityResultRegistry.register(
            method(),
            owner,
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result other than RESULT_OK, such as a cancel, sends nothing back to the page.
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    val selectorList = PictureSelector.obtainMultipleResult(it.data)
                    // Only the first selected item is used, and an empty or null selection also
                    // leaves the page unanswered.
                    selectorList?.firstOrNull()?.let { medias ->
                        val realAbsolutePath =
                            PathUtils.realAbsolutePath(medias)
                        // Reports the first uploaded URL; if there is none, onCallback takes its
                        // error branch with a null message.
                        upload(
                            activity.lifecycleScope,
                            arrayOf(realAbsolutePath)
                        ) { uploaded ->
                            onCallback(uploaded.firstOrNull()?.url, null)
                        }
                    }
                }
            }
        }
    }

    override fun method(): String {
        return "getUploadImageUrl"
    }

    override fun handle(baseTMFWeb: DWebView?, jsCallParam: JsCallParam?) {
        // Only the latest call's web view and callback are kept, so a second call made before the
        // first finishes replaces where the result is sent.
        this.mBaseTMFWeb = baseTMFWeb
        this.mCallback = jsCallParam?.mCallback
        // Select types other than 1 and 3 start no picker.
        DialogManager.showPicDialog(activity) { selectType ->
            when (selectType) {
                // camera
                1 -> {
                    ImagePicker.asActivityResult().cameraOfCrop(activity, mPickerResultLauncher)
                }
                // gallery
                3 -> {
                    ImagePicker.asActivityResult().crop(activity, mPickerResultLauncher)
                }
            }
        }
    }

    data class CallbackModel(val uploadImageUrl: String?)

    internal fun onCallback(imageUrl: String?, msg: String?) {
        /**
         * A non-empty URL answers with ret 0 and a JSON body such as {"uploadImageUrl":"…"}, while
         * a null or empty URL answers with ret 2, errMsg set to msg, and no body.
         */
        if (!imageUrl.isNullOrEmpty()) {
            val callbackModel = CallbackModel(uploadImageUrl = imageUrl)
            mCallback?.ret = 0
            mCallback?.callback(mBaseTMFWeb, GsonUtils.toJson(callbackModel, CallbackModel::class.java))
        } else {
            mCallback?.ret = 2 // 错误
            mCallback?.errMsg = msg
            mCallback?.callback(mBaseTMFWeb, null)
        }
    }
}
