/*
 * Once an avatar upload finishes, marks the avatar as changed, rechecks the Next button, and on
 * the UI thread shows the first returned URL and stores it as the avatar to submit.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.model.UploadModel

/**
 * 上传头像文件
 */
class AvatarUploadCallback(private val activity: ModifyUserInfoActivity) : (List<UploadModel>) -> Unit {

    override fun invoke(result: List<UploadModel>) {
        activity.viewModel.isAvatarChanged = true
        activity.checkNextBtnStatus()
        activity.runOnUiThread {
            imageLoaderOf().loadImage(activity.binding.ivHead, result.getOrNull(0)?.url)
            activity.mSelectedImageUploadAvatar = result.getOrNull(0)?.url
        }
    }

}
