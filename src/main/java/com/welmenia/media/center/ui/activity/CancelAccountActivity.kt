/*
 * Lets the user delete their account after confirming a verification code sent to the saved phone
 * number. onCreate shows the masked number and dims the next button while the code field is empty.
 * It also makes the code button request a code and start a 60-second countdown. cancelAccount
 * wires the next button to check input and hand the code to the view model, whose resultLiveData
 * triggers clearing stored data and closing the screen on success. The countdown is kept in a
 * field so onDestroy can stop it.
 */
package com.welmenia.media.center.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityCancelAccountBinding
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.CancelAccountViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.UserSaved

class CancelAccountActivity : BaseActivity(R.layout.center_activity_cancel_account) {

    internal val binding by viewBinding<CenterActivityCancelAccountBinding>()

    /**
     * Built lazily with the factory from Injector; the first access is the observe call in
     * onCreate.
     */
    private val viewModel: CancelAccountViewModel by viewModels {
        Injector.provideCancelAccountModelFactory(
            this@CancelAccountActivity
        )
    }

    /**
     * Holds the running countdown so onDestroy can cancel it; each tap on the code button assigns
     * a new timer here.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // A number that already contains "*" or is shorter than seven characters is shown as it
        // is; otherwise everything from index 3 to 6 is masked, e.g. "12345678901" becomes
        // "123****8901".
        if (UserSaved.getPhone().contains("*") || UserSaved.getPhone().length < 7) {
            binding.loginEtPhone.setText(UserSaved.getPhone())
        } else {
            val phoneFront = UserSaved.getPhone().substring(0, 3)
            val phoneBack = UserSaved.getPhone().substring(7)
            val phone = "$phoneFront****$phoneBack"
            binding.loginEtPhone.setText(phone)
        }
        binding.tvUnableCode.throttleClick { }
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
                // Only the look changes: an empty field draws the button at 0.37 alpha, but clicks
                // are still checked in cancelAccount.
                if (p0.isNullOrEmpty()) {
                    binding.btNext.drawableBackground(alpha = 0.37f)
                } else {
                    binding.btNext.drawableBackground()
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })
        binding.loginBtnCode.throttleClick {
            getCode()
            // Ticks every second for 60 seconds, showing whole seconds left, e.g. 59400 ms left
            // shows "59s". onFinish re-enables the button that getCode disabled.
            mCountDownTimer = object : CountDownTimer(60_000L, 1_000L) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.loginBtnCode.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = "Resend"
                }
            }
            mCountDownTimer?.start()
        }
        // Sets the dimmed look at start, because the field begins empty and onTextChanged has not
        // fired yet.
        binding.btNext.drawableBackground(alpha = 0.37f)
        // Only registers the next-button handler; nothing is sent until that button is tapped.
        cancelAccount()
        viewModel.resultLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort(R.string.txt_cancel_success)
                // Wipes everything in the MMKV instance, including the saved user data, before
                // leaving the screen.
                MMKVHelper.getInstance().clear()
                finish()
            }
        }
    }

    private fun getCode() {
        // Disabling blocks repeated requests until the countdown's onFinish turns the button back
        // on.
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        // Requests a code for the saved phone with the "cancelAccount" purpose. In debug builds
        // the returned code is typed into the field.
        DefaultApiRepository.getInstance()
            .authCode(
                UserSaved.getPhone(),
                "cancelAccount",
            ) { baseModel ->
                val code: String = baseModel.component1()
                if (AppUtils.isAppDebug()) {
                    binding.loginEtCode.setText(code)
                }
            }
    }

    private fun cancelAccount() {
        binding.btNext.throttleClick {
            val phone = UserSaved.getPhone()
            val code = binding.loginEtCode.text.toString()
            // Both checks must pass before the view model gets the code; the phone number itself
            // is not passed to it.
            if (phone.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_phone_not_null)
                return@throttleClick
            }
            if (code.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_code_not_null)
                return@throttleClick
            }
            viewModel.cancelAccount(code)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer update the views after the activity is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
