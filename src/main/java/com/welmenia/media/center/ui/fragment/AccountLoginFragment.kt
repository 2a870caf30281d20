/*
 * Hosts the phone-and-password login form. It restores a saved phone number and sends agreement,
 * privacy, forgot-password and register clicks to the host through clickAction. Every edit to
 * either field copies the text into the view model and starts a new collection of loginBtnStatus,
 * whose values go to LoginStatusCollector. Phone edits are also reported through phoneAction. The
 * login button runs the handler built by loginClick from this binding and fragment.
 * notifyPhoneChange lets the host push a number into the field.
 */
package com.welmenia.media.center.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.LoginFragmentAccountBinding
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.viewmodels.viewmodel.AccountViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.utils.MMKVHelper
import kotlinx.coroutines.launch

/**
 * The constructor is private so instances are built through create with both callbacks supplied;
 * the system's re-creation uses the no-argument constructor, which leaves both callbacks empty.
 */
class AccountLoginFragment private constructor(private val clickAction: (LoginClickType)->Unit, private val phoneAction: (String)->Unit): BaseFragment(R.layout.login_fragment_account) {

    constructor() : this({}, {})

    val binding by viewBinding<LoginFragmentAccountBinding>()

    val viewModel by viewModels<AccountViewModel>()

    companion object {
        fun create(clickAction: (LoginClickType) -> Unit, phoneAction: (String) -> Unit) = AccountLoginFragment(clickAction,phoneAction)
    }

    fun notifyPhoneChange(phone: String) {
        // The text is set only once the fragment is resumed. Setting it fires the phone watcher,
        // so phoneAction is invoked and viewModel.phone is updated with the pushed number.
        lifecycleScope.launchWhenResumed {
            binding.loginEtPhone.setText(phone)
        }
    }

    override fun init() {
        binding.apply {
            btnLogin.drawableBackground(0.37f)
            checkRem.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16,R.mipmap.icon_login_unsel_16)
            agreeCheck.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16,R.mipmap.icon_login_unsel_16)
            // The first lambda handles the user-agreement link and the second the privacy link,
            // each forwarded to the host as its LoginClickType.
            content.withRule({
                clickAction.invoke(LoginClickType.USER_AGREEMENT)
            }, {
                clickAction.invoke(LoginClickType.PRIVACY)
            })
            tvForget.throttleClick {
                clickAction.invoke(LoginClickType.FORGET_PASSWORD)
            }
            tvRegister.throttleClick {
                clickAction.invoke(LoginClickType.NEW_USER)
            }
            val etPhone = loginEtPhone
            // The saved number is set before the watcher below is attached, so it reaches neither
            // phoneAction nor viewModel.phone until the field is edited.
            etPhone.setText(MMKVHelper.getInstance().userPhone)
           // The soft keyboard request is posted on the field's queue to run 200 ms later.
           etPhone.postDelayed({ KeyboardUtils.showSoftInput(etPhone)},200)
            etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // let also runs when s is null; orEmpty turns that into an empty string for
                    // both the callback and the view model.
                    s?.toString().let {
                        phoneAction.invoke(it.orEmpty())
                        viewModel.phone = it.orEmpty()
                        checkLoginStatus()
                    }
                }

            })
            etPsaaword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    viewModel.password = s?.toString().orEmpty()
                    checkLoginStatus()
                }
            })
            // loginClick is called once during init, and the throttled click runs the handler it
            // returns.
            btnLogin.throttleClick(loginClick(binding, this@AccountLoginFragment))
        }
    }

    private fun checkLoginStatus() {
        // Each text change launches a separate collection in lifecycleScope; this method does not
        // cancel earlier ones, and they end at the latest when that scope is cancelled.
        lifecycleScope.launch {
            viewModel.loginBtnStatus().collect(LoginStatusCollector(this@AccountLoginFragment))
        }
    }
}
