/*
 * Edits the user's nickname, gender and avatar, starting from the values saved in UserSaved. Each
 * edit sets a change flag on the view model and calls checkNextBtnStatus, which collects the view
 * model's button state. A picked image goes through the picture dialog, the result launcher and an
 * upload, and AvatarUploadCallback finally writes the URL into mSelectedImageUploadAvatar. Next
 * checks the nickname and gender, then submits either that avatar or, when it is null or empty, an
 * avatar obtained through uploadDefaultAvatar. The wait dialog shown by updateUserInfo is closed
 * by the resultLiveData observer, which also finishes the screen on success.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.luck.picture.lib.PictureSelector
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityModifyUserInfoBinding
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.ModifyUserInfoViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.setCompoundDrawableStart
import com.welmenia.media.extensions.bindingOf
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.upload.upload

class ModifyUserInfoActivity : BaseActivity(R.layout.center_activity_modify_user_info) {

    /**
     * Built on first access, with no locking.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { bindingOf<CenterActivityModifyUserInfoBinding>() }

    val viewModel by viewModels<ModifyUserInfoViewModel> { Injector.provideModifyUserInfoModelFactory(this) }

    /**
     * Both buttons use the same checked and unchecked icon pair, but they need separate drawable
     * instances.
     */
    private val mMaleDrawable = tintCheckedDrawable(R.mipmap.icon_login_sel_gender_16, R.mipmap.icon_login_unsel_16)
    private val mFemaleDrawable =
        tintCheckedDrawable(R.mipmap.icon_login_sel_gender_16, R.mipmap.icon_login_unsel_16)
    /**
     * Avatar to send with the update; null or empty makes Next go through uploadDefaultAvatar
     * instead of updateUserInfo.
     */
    var mSelectedImageUploadAvatar: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        binding.etNikeName.setText(UserSaved.getNickName())
        // Puts the cursor after the prefilled name; null text gives position 0.
        binding.etNikeName.setSelection(binding.etNikeName.text?.length ?: 0)
        // Seeded from the saved avatar, so a user who already has one skips the default-avatar
        // upload.
        mSelectedImageUploadAvatar = PathUtils.absolutePath(UserSaved.getAvatar())
        imageLoaderOf().loadImage(
            binding.ivHead,
            UserSaved.getAvatar(),
            R.mipmap.pic_login_avatar_def_b,
            R.mipmap.pic_login_avatar_def_b
        )

        createRadioGroup()
        KeyboardUtils.showSoftInput(binding.etNikeName)
        binding.etNikeName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.nickName = s.toString()
                // Compares against the saved name, so typing the original name back clears the
                // flag.
                viewModel.isNickNameChanged = if (s.toString() != UserSaved.getNickName()) true else false
                checkNextBtnStatus()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        binding.rePicChoose.throttleClick {
            selectionImage()
        }

        /**
         * 下一步
         */
        binding.btNext.throttleClick {
            val inputText = binding.etNikeName.text.toString()
            when {
                // Checks run in order, so "" shows the empty-name toast, "a" (length 1) shows the
                // length tip, and an 11-character name also shows the length tip.
                inputText.isEmpty() ->
                    toast(R.string.txt_nickname_null)
                inputText.length < 2 || inputText.length > 10 ->
                    toast(R.string.txt_nickname_tips)
                // A RadioGroup reports -1 when nothing is checked, although createRadioGroup
                // always checks one button.
                binding.rgSex.checkedRadioButtonId <= 0 -> // 未选择性别
                    toast(R.string.txt_select_gender)
                else -> when (val uploadFilePaths = mSelectedImageUploadAvatar) {
                    // The callback receives the entered nickname along with the avatar string from
                    // uploadDefaultAvatar.
                    null, "" ->
                        uploadDefaultAvatar(NicknameAvatarCallback(this@ModifyUserInfoActivity, inputText))
                    else -> updateUserInfo(uploadFilePaths, inputText)
                }
            }
        }
        checkNextBtnStatus()
        // The wait dialog is dismissed whatever the result, but the screen only closes on true, so
        // a failed update leaves the form open for another try.
        viewModel.resultLiveData.observe(this) {
            if (it) {
                finish()
            }
            DialogManager.waitDismiss()
        }
    }

    /**
     * 监听底部按钮的状态
     */
    fun checkNextBtnStatus() {
        // Each call launches another coroutine that collects a new flow from the view model,
        // suspended while the activity is not resumed.
        lifecycleScope.launchWhenResumed {
            viewModel.nextBtnStatus().collect(NextBtnStatusCollector(this@ModifyUserInfoActivity))
        }
    }

    private fun createRadioGroup() {
        binding.btn0.setCompoundDrawableStart(mMaleDrawable)
        binding.btn1.setCompoundDrawableStart(mFemaleDrawable)
        // Any saved value other than the female text, including an empty one, selects the male
        // button.
        if (UserSaved.getSex() == R.string.center_female.toText()) {
            binding.rgSex.check(R.id.btn_1)
        } else {
            binding.rgSex.check(R.id.btn_0)
        }

        binding.rgSex.onCheckedChange { _, checkedId ->
            viewModel.isSexChanged = if (getSex() != UserSaved.getSex()) true else false
            checkNextBtnStatus()
            // The placeholder follows the gender only while no avatar has been chosen or saved.
            if (mSelectedImageUploadAvatar.isNullOrEmpty()) {
                /**
                 * 如果没有上传头像的时候，自动切换默认头像
                 */
                imageLoaderOf().loadImage(
                    binding.ivHead,
                    if (checkedId == R.id.btn_1) {
                        R.mipmap.pic_login_avatar_def_g
                    } else {
                        R.mipmap.pic_login_avatar_def_b
                    }
                )
            }
        }
    }

    private fun uploadDefaultAvatar(block: (String) -> Unit) {
        // Without a saved avatar, the default bitmap for the checked gender is written to a file
        // prefixed "head_", and that file is uploaded only if the save reports success.
        if (UserSaved.getAvatarOrNull().isNullOrEmpty()) {
            // 没有头像的时候，给一个默认的头像
            val defaultAvatar = if (binding.btn0.isChecked) {
                // 男性默认头像
                ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
            } else {
                // 女性默认头像
                ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_g)
            }
            defaultAvatar.saveBitmapToDir(
                "head_",
                callback = { isSuccess: Boolean, path: String ->
                    if (isSuccess) {
                        upload(
                            lifecycleScope,
                            arrayOf(path),
                            UploadDefaultAvatarCallback(path, this, block)
                        )
                    }
                }
            )
        } else {
            // A saved avatar is passed on unchanged, with no upload.
            block.invoke(UserSaved.getAvatar())
        }
    }

    private fun getSex(): String {
        // Only btn0 means male; any other state, including nothing checked, reads as female.
        return if (binding.btn0.isChecked) {
            R.string.center_male.toText()
        } else {
            R.string.center_female.toText()
        }
    }

    private fun selectionImage() {
        KeyboardUtils.hideSoftInput(this)
        // Type 1 takes a camera photo and crops it, and type 3 crops a picked image; any other
        // type does nothing.
        DialogManager.showPicDialog(this) { type: Int ->
            when (type) {
                1 -> {
                    val selector = ImagePicker.asActivityResult()
                    selector.cameraOfCrop(this, mPickerResultLauncher)
                }
                3 -> {
                    val selector = ImagePicker.asActivityResult()
                    selector.crop(this, mPickerResultLauncher)
                }
            }
        }
    }

    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * Activity Result API requires.
     */
    private val mPickerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Only the first selected item is uploaded, using its real file path.
            PictureSelector.obtainMultipleResult(it.data)?.firstOrNull()?.run {
                upload(lifecycleScope, arrayOf(PathUtils.realAbsolutePath(this)), AvatarUploadCallback(this@ModifyUserInfoActivity))
            }
        }
    }

    /**
     * 申请修改用户信息
     *
     * @param avatar   文件上传路径
     * @param nikeName 昵称
     */
    fun updateUserInfo(avatar: String, nikeName: String) {
        // The dialog stays up until resultLiveData emits.
        DialogManager.wait(this, R.string.center_wait_while_modifying.toText())
        viewModel.updateUserDetail(avatar, nikeName, getSex())
    }
}
