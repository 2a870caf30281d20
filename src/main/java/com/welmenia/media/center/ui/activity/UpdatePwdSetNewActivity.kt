/*
 * Sets a new password from two entry fields. Each edit to either field runs buttonFocusable, which
 * dims or restores the next button. A click checks that both fields are filled, match and fit the
 * pattern before calling the view model's updateUserPwd. Any value emitted on resultLiveData then
 * shows a success toast, returns RESULT_OK and closes the screen.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.UpdatePwdSetNewViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityForgetPasswordResetBinding
import com.welmenia.media.style.extensions.drawableBackground
import java.util.regex.Pattern

class UpdatePwdSetNewActivity : BaseActivity(R.layout.activity_forget_password_reset) {

    private val binding: ActivityForgetPasswordResetBinding by viewBinding()

    /**
     * The view model is created lazily on first access, through the factory Injector builds for
     * this activity.
     */
    private val viewModel by viewModels<UpdatePwdSetNewViewModel> { Injector.provideUpdatePwdSetNewModelFactory(this@UpdatePwdSetNewActivity) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // Both fields are empty when the screen opens, so the button starts at 0.37 alpha until
        // buttonFocusable restores it.
        binding.btNext.drawableBackground(alpha = 0.37f)
        KeyboardUtils.showSoftInput(binding.etPsaaword)
        binding.etPsaaword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The look of the button is refreshed after every edit, but dimming is only visual;
            // the click handler below still does its own checks.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonFocusable()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.etRepsaaword.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonFocusable()
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })

        binding.btNext.throttleClick {
            val psaaword = binding.etPsaaword.text.toString()
            val repsaaword = binding.etRepsaaword.text.toString()

            // Each toString result is a non-null String, so this acts as an emptiness check on
            // either field.
            if (psaaword.isNullOrEmpty() || repsaaword.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.txt_input_new_password_not_null)
                return@throttleClick
            }

            // Equality is checked before the pattern, so a mismatch gets its own message even when
            // both entries are well formed.
            if (psaaword != repsaaword) {
                ToastUtils.showShort(R.string.txt_password_nor_same)
                return@throttleClick

            }
            // 8 to 16 non-blank characters, not made only of letters, only of digits or only of symbols
            if (!Pattern.matches("^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}$",psaaword)
                || !Pattern.matches("^(?![A-Za-z]+$)(?!\\d+$)(?![\\W_]+$)\\S{8,16}$",repsaaword)
            ) {
                // For example, "abcdefgh" fails because it is only letters, "abc12345" passes, and
                // a 17-character entry fails the length limit.
                ToastUtils.showShort(R.string.txt_psw_input_again_tips)
                return@throttleClick
            }
            // Nothing happens here after the call; the outcome arrives through resultLiveData
            // below.
            viewModel.updateUserPwd(psaaword)
        }

        // The emitted value is not inspected, so any emission counts as success.
        viewModel.resultLiveData.observe(this) {
            ToastUtils.showShort(R.string.center_update_pwd_success)
            setResult(Activity.RESULT_OK, null)
            finish()
        }
    }

    /**
     * Shows the button at full strength only when both fields hold text; otherwise it stays at
     * 0.37 alpha.
     */
    private fun buttonFocusable() {
        val psaaword = binding.etPsaaword.text.toString()
        val repsaaword = binding.etRepsaaword.text.toString()
        if (!psaaword.isNullOrEmpty() && !repsaaword.isNullOrEmpty()) {
            binding.btNext.drawableBackground()
        } else {
            binding.btNext.drawableBackground(alpha = 0.37f)
        }
    }

}
