/*
 * Callbacks for ModifyUserInfoActivity: one sets the next button's state, and the others chain a
 * default-avatar upload into the user-info update.
 */
package com.welmenia.media.center.ui.activity

import com.welmenia.media.model.UploadModel
import kotlinx.coroutines.flow.FlowCollector

/** 下一步按钮：有改动且昵称不为空时可点 */
class NextBtnStatusCollector(private val activity: ModifyUserInfoActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.binding.btNext.isEnabled = value
        // A disabled button stays visible but is dimmed to 0.37 alpha.
        activity.binding.btNext.alpha = if (value) 1f else 0.37f
    }
}

/** 默认头像上传后，以其地址和昵称提交用户信息 */
class NicknameAvatarCallback(private val activity: ModifyUserInfoActivity, private val nickName: String) : (String) -> Unit {
    override fun invoke(avatar: String) = activity.updateUserInfo(avatar, nickName)
}

/** 默认头像（本地文件 path）上传完成：把上传后的地址交给 block */
class UploadDefaultAvatarCallback(
    private val path: String,
    private val activity: ModifyUserInfoActivity,
    private val block: (String) -> Unit
) : (List<UploadModel>) -> Unit {
    override fun invoke(result: List<UploadModel>) {
        // Uses the first upload's url, or the local path when the list is empty or the url is
        // null, and always calls block on the UI thread.
        activity.runOnUiThread { block(result.getOrNull(0)?.url ?: path) }
    }
}
