/*
 * Collects a password twice and lets the view model's status flow enable the Next button. The
 * phone and the flow type arrive as arguments from VerifyPhoneFragment. In the register flow the
 * server checks the pair and the user moves on to the profile page with phone and password.
 * Otherwise the password is reset and the back stack is cleared.
 */
package com.welmenia.media.center.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.center.databinding.LoginSetPasswordFragmentBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.viewmodels.viewmodel.ResetPasswordViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 设置密码（两次输入）：注册时校验后去填写资料，忘记密码时重设后回到登录页
 */
class SetPasswordFragment : BaseFragment(R.layout.login_set_password_fragment) {

    private val binding by viewBinding<LoginSetPasswordFragmentBinding>()
    private val viewModel by viewModels<ResetPasswordViewModel>()

    override fun init() {
        // A missing phone argument becomes an empty string.
        viewModel.phone = requireArguments().getString(VerifyPhoneFragment.PHONE).orEmpty()
        // Only REGISTER selects the registration branch; every other type, such as
        // FORGET_PASSWORD, resets the password.
        val register = requireArguments().getString(VerifyPhoneFragment.TYPE) == VerifyPhoneFragment.REGISTER
        binding.apply {
            // The button starts disabled and semi-transparent, and stays so until a text change
            // runs status.
            btNext.drawableBackground(alpha = 0.37f)
            btNext.isEnabled = false
            tvFirstPw.doAfterTextChanged {
                // Each edit stores the current text and re-evaluates the button.
                viewModel.newFirstPw = it?.toString().orEmpty()
                status()
            }
            tvSecondPw.doAfterTextChanged {
                viewModel.newSecondPw = it?.toString().orEmpty()
                status()
            }
            btNext.throttleClick {
                lifecycleScope.launch { if (register) checkForRegister() else reset() }
            }
        }
    }

    /**
     * Each call launches a new coroutine that collects the status once and applies it to the
     * button.
     */
    private fun status() = lifecycleScope.launch {
        viewModel.longinBtnStatus().collect { binding.btNext.enable(it) }
    }

    /**
     * The server checks both entries for registration. On success, the phone and the first entry
     * go on to EditUserInfoFragment. Failures show the reply's message, and exceptions show as a
     * toast.
     */
    private suspend fun checkForRegister() = ApiLogin.checkPassword(mapOf(
        "password" to viewModel.newFirstPw,
        "rePassword" to viewModel.newSecondPw,
        "authCodeType" to "register",
        "grantType" to "register",
        "tenant" to GlobalConfig.instance.tenant
    )).generateBaseDataFlow().catch { toast(it.message) }.collect {
        if (it.isSuccess()) {
            navigate(requireActivity(), R.id.login_edit_userinfo,
                bundleOf("phone" to viewModel.phone, EditUserInfoFragment.PASSWORD to viewModel.newFirstPw))
        } else {
            toast(it.msg)
        }
    }

    private suspend fun reset() = viewModel.checkPassword().collect {
        if (it.isSuccess()) {
            toast(R.string.txt_password_reset.toText())
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the parent manager's
            // back stack, leaving the page that started the flow.
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            toast(it.msg)
        }
    }
}
