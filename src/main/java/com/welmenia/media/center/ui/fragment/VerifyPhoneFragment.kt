/*
 * First step of registration and password reset. The user enters a phone number and a code; the
 * code button drives a 60-second TimerHelper countdown, and the Next button opens
 * SetPasswordFragment once the server accepts both. The phone-login layout is reused, with its
 * login-only parts hidden. Phone, code, timer state and flow type live in PhoneViewModel, so the
 * button rules read from it.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.LoginFragmentPhoneBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.helper.TimerHelper
import com.welmenia.media.center.viewmodels.viewmodel.PhoneViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

/**
 * 注册、忘记密码的第一步：手机号与验证码，校验后去设置密码
 */
class VerifyPhoneFragment : BaseFragment(R.layout.login_fragment_phone) {

    private val binding by viewBinding<LoginFragmentPhoneBinding>()
    private val viewModel by viewModels<PhoneViewModel>()
    /**
     * On each tick the timer marks the countdown as running and disables the code button. When it
     * finishes, it restores the label and re-enables the button only if the phone still has 11
     * characters.
     */
    private val timer = TimerHelper({
        viewModel.timerTicking = true
        binding.loginBtnCode.isEnabled = false
        binding.loginBtnCode.text = R.string.txt_code_countdown.toText().format(it)
    }, {
        viewModel.timerTicking = false
        binding.loginBtnCode.text = R.string.txt_get_code.toText()
        binding.loginBtnCode.isEnabled = viewModel.phone.length == 11
    })

    override fun init() {
        // Without a TYPE argument, the page behaves as registration.
        viewModel.authCodeType = requireArguments().getString(TYPE, REGISTER)
        binding.apply {
            tvTitle.text = (if (viewModel.authCodeType == REGISTER) R.string.txt_register else R.string.txt_forget_password).toText()
            tvTitle.isVisible = true
            tvRegister.isVisible = false
            agreeCheck.isVisible = false
            btnLogin.text = R.string.txt_next.toText()
            btnLogin.drawableBackground(alpha = 0.37f)
            loginBtnCode.isEnabled = false
            tvUnableCode.throttleClick { navigate(requireActivity(), R.id.login_unablegetcodefragment) }
            loginEtPhone.doAfterTextChanged {
                viewModel.phone = it?.toString().orEmpty()
                // The ticking check stops typing during a countdown from re-enabling the code
                // button.
                loginBtnCode.isEnabled = viewModel.phone.length == 11 && !viewModel.timerTicking
                status()
            }
            loginEtCode.doAfterTextChanged {
                viewModel.code = it?.toString().orEmpty()
                status()
            }
            loginBtnCode.throttleClick {
                // The countdown starts before the request and runs whatever the reply is.
                timer.onStart()
                lifecycleScope.launch {
                    viewModel.authCode().collect { toast(if (it.isSuccess()) R.string.txt_code_sent.toText() else it.msg) }
                }
            }
            btnLogin.throttleClick {
                lifecycleScope.launch {
                    viewModel.checkAccount().collect {
                        if (it.isSuccess()) {
                            // SetPasswordFragment reads PHONE and TYPE from these arguments to
                            // choose its branch.
                            navigate(requireActivity(), R.id.login_set_password, bundleOf(PHONE to viewModel.phone, TYPE to viewModel.authCodeType))
                        } else {
                            toast(it.msg)
                        }
                    }
                }
            }
        }
        // Phone and code start empty, so the initial call disables the button.
        status()
    }

    private fun status() {
        // Example: a 10-character phone, or an 11-character phone with an empty code, leaves the
        // button disabled.
        binding.btnLogin.enable(viewModel.phone.length == 11 && viewModel.code.isNotEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from touching the binding after the fragment is gone.
        timer.onDestroy()
    }

    companion object {
        const val PHONE = "phone"
        const val TYPE = "type"
        const val REGISTER = "register"
        const val FORGET_PASSWORD = "forgetPwd"

        /**
         * type should be REGISTER or FORGET_PASSWORD; it is also sent to the server as
         * authCodeType.
         */
        fun create(type: String) = VerifyPhoneFragment().apply { arguments = bundleOf(TYPE to type) }
    }
}
