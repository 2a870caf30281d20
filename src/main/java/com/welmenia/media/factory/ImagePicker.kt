package com.welmenia.media.factory

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.welmenia.media.engine.GlideEngine

/**
 * 图片选择：拍照或从相册选一张图片并裁剪（1:1），结果交给 launcher
 */
object ImagePicker {

    fun asActivityResult() = this

    fun cameraOfCrop(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine()).isEnableCrop(true).withAspectRatio(1, 1).forResult(launcher)

    fun crop(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine()).isEnableCrop(true).withAspectRatio(1, 1).forResult(launcher)
}
