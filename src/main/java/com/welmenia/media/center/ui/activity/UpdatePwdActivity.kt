/*
 * Verifies the signed-in user with an SMS code before a password change. The masked phone from
 * UserSaved is shown, and the get-code button requests a code for the "updatePwd" purpose and
 * starts a countdown. The next button checks input locally before passing the code to
 * UpdatePwdViewModel.verification. When resultLiveData emits true, UpdatePwdSetNewActivity opens
 * through mActivityLauncher, and a RESULT_OK return closes this screen too.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUpdatePwdBinding
import com.welmenia.media.center.viewmodels.Injector
import com.welmenia.media.center.viewmodels.viewmodel.UpdatePwdViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

/**
 * 修改密码
 */
class UpdatePwdActivity : BaseActivity(R.layout.center_activity_update_pwd) {

    internal val binding: CenterActivityUpdatePwdBinding by viewBinding()

    private val viewModel: UpdatePwdViewModel by viewModels { Injector.provideUpdatePwdModelFactory(this) }

    private var mCountDownTimer: CountDownTimer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //沉浸式状态栏字体颜色和状态栏颜色的改变
        showTitleBarLightCompat(binding.titleBar)
        //修改手机号显示隐藏区域
        if (UserSaved.phone.contains("*") || UserSaved.phone.length < 7) {
            binding.loginEtPhone.setText(UserSaved.phone)
        } else {
            binding.loginEtPhone.setText(
                UserSaved.phone.substring(0, 3) + "****" + UserSaved.phone.substring(7)
            )
        }

        //无法接收验证码
        binding.tvUnableCode.throttleClick(action = { })

        KeyboardUtils.showSoftInput(binding.loginEtCode)

        //监听验证码输入框内容，查看是否内容为空
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(
                charSequence: CharSequence?, i: Int, i1: Int, i2: Int
            ) {
                // An empty code dims the next button to 0.37 alpha, and any text restores the
                // default background. Only the look changes, since the click handler does its own
                // empty check.
                if (charSequence.isNullOrEmpty()) {
                    binding.btNext.drawableBackground(alpha = 0.37f)
                } else
                    binding.btNext.drawableBackground()
            }

            override fun afterTextChanged(editable: Editable?) { }
        })

        //获取验证码
        binding.loginBtnCode.throttleClick(action = {
            //调用发送短信验证码的接口
            getCode()
            //计时
            mCountDownTimer = UpdatePwdCountDownTimer(this@UpdatePwdActivity, 60000)
            mCountDownTimer?.start()
        })

        // Starts dimmed because the code field is empty when the screen opens and the watcher has
        // not fired yet.
        binding.btNext.drawableBackground(alpha = 0.37f)
        
        //验证码准确性声明
        verification()

        viewModel.resultLiveData.observe(this) {
            if (it) {
                // mActivityLauncher is a property set during construction, which meets the rule
                // that registerForActivityResult runs before the activity is started.
                mActivityLauncher.launch(Intent(this, UpdatePwdSetNewActivity::class.java))
            }
        }
    }

    /**
     * 调用发送短信验证码的接口
     */
    private fun getCode() {
        // Disabling the button right after the tap stops repeat code requests.
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        // In debug builds the first component of the response is written into the code field,
        // which also fires the watcher and restores the next button.
        DefaultApiRepository.getInstance().authCode(UserSaved.phone, "updatePwd") { data ->
            //开发版直接显示验证码
            if (AppUtils.isAppDebug()) binding.loginEtCode.setText(data.component1())
        }
    }

    /**
     * 验证码准确性声明
     */
    private fun verification() {
        //点击下一步
        binding.btNext.throttleClick(action = {
            val username = UserSaved.phone
            val code = binding.loginEtCode.text.toString()
            when {
                // The saved phone is checked before the typed code, so an empty phone shows only
                // its own toast.
                username.isEmpty() -> {
                    ToastUtils.showShort(R.string.txt_input_phone_not_null)
                }

                code.isEmpty() -> {
                    ToastUtils.showShort(R.string.txt_input_code_not_null)
                }

                else -> {
                    // Only non-empty input reaches the view model, and its outcome comes back
                    // through the resultLiveData observer registered in onCreate.
                    viewModel.verification(code)
                }
            }
        })
    }

    /**
     * 开启一个活动，并且在活动结束后获取返回值来进行下一步操作
     */
    private val mActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        //判断响应结果是否返回页面并成功
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful result from the new-password screen also ends this one, so going back
            // does not return to the code step.
            finish()
        }
    }


}
