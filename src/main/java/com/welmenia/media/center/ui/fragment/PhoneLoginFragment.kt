/*
 * Drives a phone-number login screen. Text watchers copy the phone and code fields into
 * PhoneViewModel, then collect the view model's status flows to refresh the code and login
 * buttons. A TimerHelper countdown starts when the code button is clicked, and it sets the view
 * model's timerTicking flag on each tick and at the end. Link clicks, button clicks and phone
 * edits are forwarded to the two callbacks passed to create.
 */
package com.welmenia.media.center.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.LoginFragmentPhoneBinding
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.ui.helper.TimerHelper
import com.welmenia.media.center.viewmodels.viewmodel.PhoneViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.utils.MMKVHelper
import kotlinx.coroutines.launch

class PhoneLoginFragment private constructor(
    private val clickAction: (LoginClickType) -> Unit,
    private val phoneAction: (String) -> Unit,
) : BaseFragment(R.layout.login_fragment_phone) {

    /**
     * Both callbacks become no-ops here, so clicks and phone edits reach only the view model and
     * this fragment.
     */
    constructor() : this({}, {})

    internal val binding by viewBinding<LoginFragmentPhoneBinding>()

    internal val viewMode by viewModels<PhoneViewModel>()

    /**
     * Assigned by initTimer at the start of init. The code button and onDestroy read it, so
     * reading it before init has run throws.
     */
    private lateinit var mCountDownTimer: TimerHelper

    override fun init() {
        initTimer()

        binding.apply {
            btnLogin.drawableBackground(backgroundAlpha = 0.37f)
            agreeCheck.background =
                tintCheckedDrawable(
                    R.mipmap.icon_login_sel_16,
                    R.mipmap.icon_login_unsel_16
                )

            binding.content.withRule(
                ruleAction1 = { clickAction(LoginClickType.USER_AGREEMENT) },
                ruleAction2 = { clickAction(LoginClickType.PRIVACY) }
            )

            tvUnableCode.throttleClick { clickAction(LoginClickType.UNABLE_GET_CODE) }

            tvRegister.throttleClick { clickAction(LoginClickType.NEW_USER) }

            loginEtPhone.apply {
                // Requests the soft keyboard 200 ms later, after init has returned, rather than
                // right away.
                postDelayed({ KeyboardUtils.showSoftInput(this) }, 200)

                // The saved number is set before the watcher below is attached. Restoring it
                // therefore triggers no afterTextChanged, no phoneAction and no status check.
                setText(MMKVHelper.getInstance().userPhone)

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable is stored in the view model as an empty string.
                        viewMode.phone = s?.toString().orEmpty()
                        phoneAction(s.toString())
                        // Every edit starts a new coroutine in lifecycleScope that collects the
                        // status flows again with the current field values.
                        checkCodeStatus()
                        checkLoginBtnStatus()
                    }
                })
            }
            loginEtCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    viewMode.code = s?.toString().orEmpty()
                    checkLoginBtnStatus()
                }
            })

            // The countdown starts before the code request is launched, so it runs whatever the
            // request's outcome.
            loginBtnCode.throttleClick {
                mCountDownTimer.onStart()
                lifecycleScope.launch { requestCode() }
            }
            btnLogin.throttleClick(loginClick())
        }
    }

    internal fun checkCodeStatus() {
        // launchWhenResumed suspends the collection while the fragment is not resumed, and resumes
        // it afterwards.
        lifecycleScope.launchWhenResumed {
            viewMode.codeStatus().collect(codeStatusCollector())
        }
    }

    private fun checkLoginBtnStatus() {
        lifecycleScope.launchWhenResumed {
            viewMode.longinBtnStatus().collect(loginBtnStatusCollector())
        }
    }

    private fun initTimer() {
        // The timerTicking flag is written at once, even while the fragment is paused. The UI
        // updates in timerTick and timerFinished wait until the fragment is resumed.
        mCountDownTimer = TimerHelper(valueOnTick = {
            viewMode.timerTicking = true
            lifecycleScope.launchWhenResumed { timerTick(it) }
        }, valueOnFinished = {
            viewMode.timerTicking = false
            lifecycleScope.launchWhenResumed { timerFinished() }
        })
    }

    /**
     * setText fires the phone watcher, so the view model, phoneAction and both button states
     * follow this change as for a typed edit.
     */
    fun notifyPhoneChange(phone: String) {
        lifecycleScope.launchWhenResumed {
            binding.loginEtPhone.setText(phone)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown, and reads the timer created in init.
        mCountDownTimer.onDestroy()
    }

    companion object {
        /**
         * The fragment is built through this factory, because the callbacks are passed in through
         * the private constructor. The system's re-creation uses the no-argument constructor, which
         * leaves both callbacks empty.
         */
        fun create(
            clickAction: (LoginClickType) -> Unit,
            phoneAction: (String) -> Unit,
        ): PhoneLoginFragment {
            return PhoneLoginFragment(clickAction, phoneAction)
        }
    }
}
