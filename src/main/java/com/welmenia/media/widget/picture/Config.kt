/*
 * Extension helpers that configure the PictureSelector library and open a video preview.
 * defaultSettings sets up a multi-select gallery with Glide image loading, compression and a
 * custom camera. cropSettings changes only the selection count, crop and compression options, so
 * every other option comes from what the model already holds, such as defaultSettings. applyStyle
 * attaches a preview style and returns the model for chaining.
 */
package com.welmenia.media.widget.picture

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.style.PictureSelectorUIStyle
import com.luck.picture.lib.tools.DoubleUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.engine.GlideEngine

/**
 * Limit passed to queryMaxFileSize in defaultSettings.
 */
const val MaxFileSize = 180f

/**
 * Used for both the selectable video length and the camera recording length, so clips recorded
 * here stay within the selection limit.
 */
const val MaxVideoSecond = 60

/**
 * Every setter writes into the receiver, and the receiver is returned so calls can be chained.
 */
fun PictureSelectionModel.defaultSettings(): PictureSelectionModel {
    val selectorUIStyle = PictureSelectorUIStyle.ofSelectTotalStyle();
    setPictureUIStyle(selectorUIStyle)
    setRecyclerAnimationMode(-1) // 默认列表动画
    // False keeps images and videos out of one selection, and maxVideoSelectNum below limits
    // videos to one.
    isWithVideoImage(false)
    isMaxSelectEnabledMask(true)//设置选择数满时是否显示遮罩层
    maxSelectNum(9)
    minSelectNum(1)
    maxVideoSelectNum(1)
    imageSpanCount(3)
    selectionMode(2) // 多选
    isPreviewImage(true)
    isPreviewVideo(true)
    isEnablePreviewAudio(true)
    isCamera(true)
    isZoomAnim(true)
    isGif(true)
    isWebp(true)
    //设置相册Activity方向，不设置默认使用系统
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

    isNotPreviewDownload(false) //预览图片长按是否可以下载
    imageEngine(GlideEngine())

    videoMaxSecond(MaxVideoSecond)//选择视频最大时长
    recordVideoSecond(MaxVideoSecond)
    queryMaxFileSize(MaxFileSize)  //查询指定大小文件

    isCompress(true)

    isUseCustomCamera(true)
    return this;
}


fun PictureSelectionModel.cropSettings(): PictureSelectionModel {
    // When chained after defaultSettings, this replaces its limit of 9, because cropping works on
    // one image.
    maxSelectNum(1)

    isEnableCrop(true)// 是否裁剪
    isCompress(true)// 是否压缩
    withAspectRatio(1, 1)// 裁剪比例 1:1
    freeStyleCropEnabled(true)// 裁剪框是否可拖拽
    circleDimmedLayer(false)// 是否圆形裁剪
    showCropFrame(true)// 是否显示裁剪矩形边框
    showCropGrid(false)// 是否显示裁剪矩形网格
    cutOutQuality(90)// 裁剪输出质量
    rotateEnabled(true) // 裁剪是否可旋转图片
    scaleEnabled(true)// 裁剪是否可放大缩小图片
    return this;
}


/**
 * Returns the model from setPictureStyle, so the settings helpers above can be chained onto it.
 */
fun PictureSelector.applyStyle(): PictureSelectionModel {
    val mPictureParameterStyle = PictureParameterStyle.ofSelectTotalStyle();
    mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true //是否屏蔽外部预览删除按钮
    mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.mipmap.icon_com_delete_24 //外部预览删除按钮样式
    return this.setPictureStyle(mPictureParameterStyle)
}

fun externalPictureVideo(context: Context, path: String) {
    // Ignores rapid repeated taps so the preview does not open twice.
    if (!DoubleUtils.isFastDoubleClick()) {
        val intent = Intent(context, PreviewVideoActivity::class.java)
        // These key strings must match what the preview screen reads.
        intent.putExtra("videoPath", path)
        intent.putExtra("isExternalPreviewVideo", true) // 是否外部预览
        context.startActivity(intent)
    }
}
