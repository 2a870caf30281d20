/*
 * Opens the picture selector for camera capture, multi-selection, preview and 1:1 cropping, always
 * with GlideEngine for images. Calls ending in forResult(CHOOSE_REQUEST) return through the
 * activity's onActivityResult, where onImagePickerResult extracts the media. The crop calls
 * deliver their result to the given ActivityResultLauncher instead.
 */
package com.welmenia.media.factory

import android.app.Activity
import android.content.Intent
import com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST
import androidx.activity.result.ActivityResultLauncher
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.welmenia.media.engine.GlideEngine

/**
 * 图片选择：拍照或从相册选一张图片并裁剪（1:1），结果交给 launcher
 */
object ImagePicker {

    /**
     * Both as-functions return the same object so calls can be chained; they change no state.
     */
    fun asActivityResult() = this

    /** 发布页：拍照、录像、相册多选，结果回到 onActivityResult */
    fun asActivityForResult() = this

    /**
     * cameraOfImage and cameraOfVideo differ only in the media type the camera records.
     */
    fun cameraOfImage(activity: Activity) =
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine()).forResult(CHOOSE_REQUEST)

    fun cameraOfVideo(activity: Activity) =
        PictureSelector.create(activity).openCamera(PictureMimeType.ofVideo()).imageEngine(GlideEngine()).forResult(CHOOSE_REQUEST)

    /** 相册多选（最多 9 个），已选的保持选中 */
    fun picker(activity: Activity, selected: List<LocalMedia>) =
        PictureSelector.create(activity).openGallery(PictureMimeType.ofAll()).imageEngine(GlideEngine())
            .maxSelectNum(9).selectionData(selected).forResult(CHOOSE_REQUEST)

    /**
     * Returns null for any other request code or a cancelled result, and the chosen media
     * otherwise.
     */
    fun onImagePickerResult(requestCode: Int, resultCode: Int, data: Intent?): List<LocalMedia>? =
        if (requestCode == CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) PictureSelector.obtainMultipleResult(data) else null

    fun previewVideo(activity: Activity, path: String) = PictureSelector.create(activity).externalPictureVideo(path)

    /**
     * position is the index in medias at which the preview opens.
     */
    fun previewPicture(activity: Activity, position: Int, medias: List<LocalMedia>) =
        PictureSelector.create(activity).openGallery(PictureMimeType.ofAll()).imageEngine(GlideEngine()).openExternalPreview(position, medias)

    fun cameraOfCrop(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        PictureSelector.create(activity).openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine()).isEnableCrop(true).withAspectRatio(1, 1).forResult(launcher)

    /**
     * SINGLE mode allows one image, which is then cropped to a square.
     */
    fun crop(activity: Activity, launcher: ActivityResultLauncher<Intent>) =
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage()).selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine()).isEnableCrop(true).withAspectRatio(1, 1).forResult(launcher)
}
