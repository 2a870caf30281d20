/*
 * Lets the user confirm their current phone number with an SMS code before moving on to set a new
 * one. The stored number is shown masked, and tapping the code button requests a code with the
 * "checkOldPhone" purpose while a 60-second countdown disables that button. The Next button checks
 * the stored phone and the typed code, then passes the code to ChangePhoneViewModel. When its
 * resultLiveData emits true, ChangePhoneSetNewActivity is started, and this screen finishes once
 * that screen returns RESULT_OK.
 */
package com.welmenia.media.center.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityChangePhoneBinding
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.ChangePhoneViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class ChangePhoneActivity : BaseActivity(R.layout.center_activity_change_phone) {

    /**
     * Binds to the first child of the content frame, the root of the inflated layout, on first
     * access; NONE skips locking because it is only touched on the main thread.
     */
    private val binding: CenterActivityChangePhoneBinding by lazy(LazyThreadSafetyMode.NONE) {
        CenterActivityChangePhoneBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private var mCountDownTimer: CountDownTimer? = null// 定时器

    private val viewModel: ChangePhoneViewModel by viewModels { Injector.provideChangePhoneModelFactory(this) }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires.
     */
    private val mActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // 读取本地用户信息中的手机号
        val phone = UserSaved.getPhone()
        // 已脱敏的号码直接显示，否则将中间四位替换为 *
        if (phone.contains("*") || phone.length < 7) {
            binding.loginEtPhone.setText(phone)
        } else {
            // Keeps the first three digits and everything from index 7 on, so "13812345678"
            // becomes "138****5678"; a length check above ensures substring(7) cannot go out of
            // range.
            val phoneHead = phone.substring(0, 3)
            val phoneEnd = phone.substring(7)
            binding.loginEtPhone.setText("$phoneHead****$phoneEnd")
        }

        // 点击“收不到验证码”
        binding.tvUnableCode.throttleClick { }

        //弹出键盘
        KeyboardUtils.showSoftInput(binding.loginEtCode)
        // 监听验证码框的输入,来改变"下一步"按钮的状态
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only dims the Next button; it stays clickable, and an empty code is instead rejected
            // by the toast in verification().
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    // 清空状态：灰色
                    binding.btNext.drawableBackground(alpha = 0.37f)
                } else {
                    // 有值状态：恢复默认背景
                    binding.btNext.drawableBackground()
                }
            }
        })

        // 点击获取验证码
        binding.loginBtnCode.throttleClick {
            getCode()
            // 使用定时器禁用 获取验证码 按钮60秒
            mCountDownTimer = object : CountDownTimer((1000 * 60).toLong(), 1000L) {
                // Captured when the timer is built, before any tick rewrites the label, so
                // onFinish can restore the original text.
                private val originalText = binding.loginBtnCode.text

                override fun onTick(millisUntilFinished: Long) {
                    binding.loginBtnCode.text = "${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    binding.loginBtnCode.text = originalText
                    binding.loginBtnCode.isEnabled = true
                }
            }
            mCountDownTimer?.start()
        }

        // 初始状态：按钮置灰
        binding.btNext.drawableBackground(alpha = 0.37f)

        // 点击下一步按钮，校验验证码
        verification()

        // Only a true result moves on; false leaves the user on this screen to retry.
        viewModel.resultLiveData.observe(this) {
            if (it) {
                mActivityLauncher.launch(Intent(this, ChangePhoneSetNewActivity::class.java))
            }
        }
    }

    /**
     * 动态获取验证码
     */
    private fun getCode() {
        // 强制重置控件的状态
        binding.loginBtnCode.isEnabled = false //设置 获取验证码 按钮不可点击
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true //触屏的时候获取光标可编辑
        binding.loginEtCode.requestFocus() //请求获取焦点
        // Sends the stored unmasked number, not the masked text in the field; in debug builds the
        // returned code is filled in automatically.
        DefaultApiRepository.getInstance().authCode(UserSaved.getPhone(), "checkOldPhone") { (code) ->
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(code)
            }
        }
    }

    /**
     * 验证手机号和验证码
     */
    private fun verification() {
        // The phone check reads UserSaved rather than the input field, so it only fails when no
        // number is stored locally.
        binding.btNext.throttleClick {
            val phone: String = UserSaved.getPhone()
            val code: String = binding.loginEtCode.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_phone_not_null)
            } else if (code.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_code_not_null)
            } else {
                viewModel.verification(code)
            }
        }
    }
}
