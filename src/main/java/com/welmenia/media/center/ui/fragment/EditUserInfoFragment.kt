/*
 * Collects a new user's nickname, gender and avatar during registration and stores each value in
 * EditUserInfoViewModel, together with the phone and password read from the arguments. A gender
 * change sets the sex code and a default avatar bitmap, and shows that image unless an avatar URL
 * is already stored. A picked or captured photo is uploaded, and its URL becomes the avatar. Each
 * nickname edit runs the view model's button-state flow again. A click on next checks the nickname
 * length and then launches submitRegistration.
 */
package com.welmenia.media.center.ui.fragment

import android.app.Activity.RESULT_OK
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.PictureSelector
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.LoginEditUserinfoFragmentBinding
import com.welmenia.media.center.viewmodels.viewmodel.EditUserInfoViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.setCompoundDrawableStart
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.factory.ImagePicker
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.saveBitmapToDir
import com.welmenia.media.utils.upload.upload
import kotlinx.coroutines.launch

/**
 *  填写个人信息页面
 */
class EditUserInfoFragment : BaseFragment(R.layout.login_edit_userinfo_fragment) {

     companion object {
         /**
          * Argument key for the password, and M and W are the codes written to viewModel.sex.
          */
         const val PASSWORD = "password"
         const val MAN = "M"//男
         const val WOMAN = "W"//女
     }

    private val viewModel by viewModels<EditUserInfoViewModel>()
    private val binding by viewBinding<LoginEditUserinfoFragmentBinding>()


    //男
    private val mManRadioDrawable =
        tintCheckedDrawable(
            R.mipmap.icon_login_sel_gender_16,
            R.mipmap.icon_login_unsel_16
        )

    //女
    private val mWomanRadioDrawable =
        tintCheckedDrawable(
            R.mipmap.icon_login_sel_gender_16,
            R.mipmap.icon_login_unsel_16
        )

    override fun init() {
        // Missing arguments become empty strings, never null.
        viewModel.phone = arguments?.getString("phone") ?: ""
        viewModel.password = arguments?.getString(PASSWORD) ?: ""
        binding.apply {
            // Matches the disabled alpha that nextBtnStatus applies, so the button looks inactive
            // before any nickname is typed.
            btNext.drawableBackground(alpha = 0.37f)
            btn0.setCompoundDrawableStart(mManRadioDrawable)
            btn1.setCompoundDrawableStart(mWomanRadioDrawable)
            // This runs before the listener below is attached, so this first check does not reach
            // onRadioChange through it.
            defaultRadio()

            rgSex.onCheckedChange { _, checkId ->
                onRadioChange(checkId)
            }
            rePicChoose.throttleClick {
                //头像
                selectionImage()
            }

            etNickName.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.nickName = s?.toString() ?: ""
                    // Each edit launches a new coroutine that collects the view model's status
                    // flow.
                    nextBtnStatus()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            // The range is inclusive, so "ab" and a 10-character name pass, while "a" or 11
            // characters only show the tip toast.
            btNext.throttleClick {
                //下一步
                if (viewModel.nickName.length in 2..10) {
                    // submitRegistration runs in lifecycleScope, so it is cancelled along with the
                    // fragment's lifecycle.
                    lifecycleScope.launch {
                        submitRegistration()
                    }
                } else {
                    toast(R.string.txt_nickname_tips.toText())
                }

            }
        }
    }

    private fun defaultRadio() {
        // Selects the male button and shows the male default avatar with 12dp rounded corners.
        binding.rgSex.check(R.id.btn_0)
        imageLoaderOf().loadRoundedImage(binding.ivHead, R.mipmap.pic_login_avatar_def_b, SizeUtils.dp2px(12f))
    }

    /**
     *  下一步按钮状态 , 正常或者 禁止
     */
    private fun nextBtnStatus() {
        lifecycleScope.launch {
            viewModel.nexBtnStatus().collect {
                binding.btNext.apply {
                    // Every emitted value sets both state and look, with alpha 1f when enabled and
                    // 0.37f otherwise.
                    isEnabled = it
                    alpha = if (it) 1f else 0.37f
                }
            }
        }
    }

    /**
     * 保存默认头像并上传
     */
    fun saveDefaultImg() {

        // Writes the bitmap that onRadioChange last chose to a "head_" file. On failure nothing
        // happens. On success the saved path is uploaded and the results are passed on with the
        // path and this fragment.
        saveBitmapToDir(viewModel.bitmap, "head_") { isSuccess, path ->
            if (isSuccess) {
                //上传图片
                upload(lifecycleScope, arrayOf(path)) { results ->
                    saveDefaultImgCallback(path, this, results)
                }
            }
        }
    }

    /**
     * 性别 : 男 - M  女-W
     */
    private fun onRadioChange(checkedId: Int) {
        val resId: Int
        // Only btn_1 maps to W. Any other id, btn_0 included, falls to M.
        if (checkedId == R.id.btn_1) {
            viewModel.sex = WOMAN
            viewModel.bitmap = ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_g)
            resId = R.mipmap.pic_login_avatar_def_g
        } else {
            viewModel.sex = MAN
            viewModel.bitmap = ImageUtils.getBitmap(R.mipmap.pic_login_avatar_def_b)
            resId = R.mipmap.pic_login_avatar_def_b
        }
        // An uploaded photo is never replaced by a default image. The bitmap and sex still change,
        // so only the displayed picture is kept.
        if (viewModel.avatar.isEmpty()) {
            imageLoaderOf().loadRoundedImage(binding.ivHead, resId, SizeUtils.dp2px(12f))
        }
    }

    /**
     * 弹出选择对话框，跳转到图片选择器
     */
    private fun selectionImage() {
        // Hides the keyboard before the dialog covers the input.
        KeyboardUtils.hideSoftInput(requireActivity())
        DialogManager.showPicDialog(requireActivity()) {
            // Choice 1 opens the camera with cropping and choice 3 opens cropping. Any other value
            // does nothing.
            when (it) {
                1 -> {
                    ImagePicker.asActivityResult().cameraOfCrop(requireActivity(), mPickerResultLauncher)
                }
                3 -> {
                    ImagePicker.asActivityResult().crop(requireActivity(), mPickerResultLauncher)
                }
            }
        }

    }

    /**
     * 选择图片回调
     */
    private val mPickerResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled results are ignored, and from a null or empty list nothing is uploaded.
            // Only the first picked item is used.
            if (RESULT_OK == it.resultCode) {
                val localMediaList = PictureSelector.obtainMultipleResult(it.data)
                localMediaList?.let {
                    it.firstOrNull()?.let { media ->
                        val path = PathUtils.realAbsolutePath(media)
                        //开始上传图片
                        upload(lifecycleScope, arrayOf(path)) { results ->
                            imageLoaderOf().loadRoundedImage(binding.ivHead, results.getOrNull(0)?.url, 0, 0, SizeUtils.dp2px(12f))
                            // If the upload returns no URL, the avatar is reset to an empty
                            // string, so later gender changes can show a default image again.
                            viewModel.avatar = results.getOrNull(0)?.url ?: ""
                        }
                    }
                }
            }
        }


}
