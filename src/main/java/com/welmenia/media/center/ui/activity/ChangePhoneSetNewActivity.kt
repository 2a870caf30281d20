/*
 * Lets the user enter a new phone number, request a verification code for it and submit both to
 * the view model, closing with RESULT_OK once the view model reports success. The two text
 * watchers feed buttonFocusable, the code button runs getCode plus a 60-second countdown, and the
 * next button runs the checks in verification. The next button is only dimmed, never disabled, so
 * its click handler repeats the same checks before it calls the view model.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityChangePhoneSetNewBinding
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.ChangePhoneSetNewViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground

class ChangePhoneSetNewActivity : BaseActivity(R.layout.center_activity_change_phone_set_new) {
    private val binding by viewBinding<CenterActivityChangePhoneSetNewBinding>()

    private val viewModel: ChangePhoneSetNewViewModel by viewModels {
        Injector.provideChangePhoneSetNewModelFactory(this)
    }
    /**
     * Holds the resend countdown; each code request assigns a new timer object here.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        KeyboardUtils.showSoftInput(binding.loginEtPhone)
        binding.tvUnableCode.throttleClick { }
        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Each keystroke in the phone field re-evaluates the next button's look through
            // buttonFocusable.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                buttonFocusable()
            }
        })

        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The code field uses the same watcher logic, so a change in either field updates
                // the button.
                buttonFocusable()
            }

        })

        binding.loginBtnCode.throttleClick {
            val phone = binding.loginEtPhone.text.toString()
            // Only emptiness is checked here, not the number format, so any non-empty text
            // triggers a code request.
            if (phone.isNotEmpty()) {
                //发送验证码
                getCode(phone)

                //倒计时
                mCountDownTimer = object : CountDownTimer(60000L, 1000L) {
                    // Ticks do nothing, so the button stays disabled for the whole 60000 ms window
                    // and is re-enabled only in onFinish.
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        binding.loginBtnCode.isEnabled = true
                    }
                }
                // getCode has already disabled the button, so this timer's onFinish is what makes
                // it clickable again.
                mCountDownTimer?.start()
            }
        }

        binding.btNext.apply {
            // Starts dimmed at alpha 0.37 because both fields are empty when the screen opens;
            // buttonFocusable restores full opacity later.
            drawableBackground(
                alpha = 0.37f
            )
        }

        verification()

        viewModel.resultLiveData.observe(this) {
            // A false value is ignored, so the user stays on this screen and can try again.
            if (it) {
                ToastUtils.showShort(R.string.center_set_new_success)
                // The result is set before finish so the calling screen receives RESULT_OK.
                setResult(Activity.RESULT_OK, null)

                finish()
            }
        }
    }

    private fun getCode(phone: String) {
        // Disabling the button first blocks repeat requests until the countdown finishes.
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        // Sends the phone together with the "checkNewPhone" string; the callback receives the
        // response object as it.
        DefaultApiRepository.instance.authCode(
            phone, "checkNewPhone"
        ) {
            //取出验证码
            if (AppUtils.isAppDebug()) {
                // Only debug builds copy the returned code into the field, which in turn fires the
                // code watcher and buttonFocusable.
                binding.loginEtCode.setText(it.authCode)
            }
        }
    }

    private fun verification() {
        binding.btNext.throttleClick {
            val phone: String = binding.loginEtPhone.text.toString()
            val code: String = binding.loginEtCode.text.toString()
            // Checks run in order and stop at the first failure, e.g. with an empty phone and an
            // empty code only the phone-not-null toast appears.
            when {
                phone.isEmpty() -> {
                    // 手机号不能为空
                    ToastUtils.showShort(R.string.txt_input_phone_not_null)
                }
                !RegexUtils.isMobileSimple(phone) -> {
                    // 手机号格式不正确
                    ToastUtils.showShort(R.string.txt_format_wrong)
                }
                code.isEmpty() -> {
                    ToastUtils.showShort(R.string.txt_input_code_not_null)
                }
                else -> {
                    viewModel.verification(phone, code)
                }
            }
        }
    }

    private fun buttonFocusable() {
        val phone = binding.loginEtPhone.text.toString()
        val code = binding.loginEtCode.text.toString()
        // Example: a phone that passes isMobileSimple with code "1234" gives full opacity;
        // clearing the code dims the button back to 0.37.
        if (phone.isNotEmpty() && RegexUtils.isMobileSimple(phone)
            && code.isNotEmpty()
        ) {
            //可以点击
            binding.btNext.apply {
                drawableBackground()
            }
        } else {
            //不可以点击
            binding.btNext.apply {
                //变灰
                drawableBackground(
                    alpha = 0.37f
                )
            }
        }
    }

}
