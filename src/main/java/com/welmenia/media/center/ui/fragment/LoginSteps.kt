/*
 * Helper functions used by the login, phone-login, registration and interest fragments. Click
 * handlers first check the agreement box, then launch a view-model flow in the fragment's
 * lifecycleScope. Login results go through loginResult, which hands the user to LoginHelper and
 * then finishes the hosting activity. The Boolean collectors turn the view models' status flows
 * into button states. Registration can run twice: with no avatar it calls saveDefaultImg, and
 * saveDefaultImgCallback stores the uploaded URL and calls submitRegistration again, which then
 * takes the account branch.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.center.databinding.LoginFragmentAccountBinding
import com.welmenia.media.center.databinding.LoginInterestFragmentBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.model.TopicContent
import com.welmenia.media.center.viewmodels.viewmodel.EditUserInfoViewModel
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UploadModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.share.SharePlatform
import com.welmenia.media.style.share.mapToServiceType
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.theme.SkinTheme
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

// The steps of the login pages: what their buttons and collectors do.

/** 登录页上的点击 */
enum class LoginClickType { USER_AGREEMENT, PRIVACY, NEW_USER, FORGET_PASSWORD, UNABLE_GET_CODE }

/** 登录成功：关闭登录页 */
fun loginSuccessCallback(fragment: Fragment): () -> Unit = { fragment.activity?.finish() }

/** 登录答复：成功时保存用户并关闭登录页，否则提示服务端的消息 */
private fun Fragment.loginResult(value: BaseModel<UserInfo>) {
    // Both conditions must hold to log in. A success reply with null data still shows the server's
    // message.
    if (value.isSuccess() && value.data != null) {
        // LoginHelper receives the user together with a callback. The callback only finishes the
        // hosting activity.
        LoginHelper.success(value.data) { loginSuccessCallback(this).invoke() }
    } else {
        toast(value.msg)
    }
}

/** 按钮可用与否（不可用时半透明） */
internal fun View.enable(enabled: Boolean) {
    isEnabled = enabled
    // 0.37 matches the alpha that the other login pages pass to drawableBackground for a disabled
    // button.
    alpha = if (enabled) 1f else 0.37f
}

/**
 * Every emitted protocol, including a null one, is passed to toActivity.
 */
internal fun LoginFragment.protocolCollector() = FlowCollector<ProtocolModel?> { toActivity(it) }

/** 第三方授权后用其账号登录 */
fun thirdLoginWithNameHandler(item: SharePlatform, fragment: LoginFragment): (Boolean, Platform) -> Unit = { success, platform ->
    if (success) fragment.lifecycleScope.launch {
        // The request runs only when authorisation succeeded; a failed authorisation does nothing.
        // The third-party user id becomes openId, and the same device id fills both guid and
        // deviceId. Errors are shown as a toast, and the reply goes through loginResult.
        ApiLogin.thirdPartyLogin(mapOf(
            "openId" to platform.db.userId,
            "openType" to item.mapToServiceType(),
            "isOpenLogin" to "1",
            "guid" to DeviceUtils.getUniqueDeviceId(),
            "deviceId" to DeviceUtils.getUniqueDeviceId()
        )).generateBaseDataFlow().catch { toast(it.message) }.collect { fragment.loginResult(it) }
    }
}

/** 密码登录：须先同意协议 */
fun loginClick(binding: LoginFragmentAccountBinding, fragment: AccountLoginFragment): (View) -> Unit = {
    if (!binding.agreeCheck.isChecked) {
        // With the box unchecked, no request is made.
        toast(R.string.txt_agree_rule_tips.toText())
    } else fragment.lifecycleScope.launch {
        // Each login reply is passed to a LoginResultCollector built from this binding and
        // fragment.
        fragment.viewModel.login().collect(LoginResultCollector(binding, fragment))
    }
}

/**
 * Turns each status value into the login button's enabled state and alpha.
 */
class LoginStatusCollector(private val fragment: AccountLoginFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = fragment.binding.btnLogin.enable(value)
}

/**
 * Only isEnabled changes here, so the code button keeps full alpha, unlike the login button.
 */
internal fun PhoneLoginFragment.codeStatusCollector() = FlowCollector<Boolean> { binding.loginBtnCode.isEnabled = it }

internal fun PhoneLoginFragment.loginBtnStatusCollector() = FlowCollector<Boolean> { binding.btnLogin.enable(it) }

internal fun PhoneLoginFragment.timerTick(seconds: Long) {
    // The remaining seconds go into the countdown string, and the button stays disabled for the
    // whole countdown.
    binding.loginBtnCode.text = R.string.txt_code_countdown.toText().format(seconds)
    binding.loginBtnCode.isEnabled = false
}

internal fun PhoneLoginFragment.timerFinished() {
    binding.loginBtnCode.text = R.string.txt_get_code.toText()
    // After the countdown, checkCodeStatus decides whether the button is enabled again.
    checkCodeStatus()
}

/** 发送验证码，提示结果 */
internal suspend fun PhoneLoginFragment.requestCode() = viewMode.authCode().collect {
    // Success shows a fixed "sent" text; any other reply shows the server's message.
    toast(if (it.isSuccess()) R.string.txt_code_sent.toText() else it.msg)
}

/** 验证码登录：须先同意协议 */
internal fun PhoneLoginFragment.loginClick(): (View) -> Unit = {
    if (!binding.agreeCheck.isChecked) {
        // With the agreement unchecked, the user only sees a prompt and no login is attempted.
        toast(R.string.txt_agree_rule_tips.toText())
    } else lifecycleScope.launch { viewMode.login().collect { loginResult(it) } }
}

/** 注册：没有选头像时先上传所选性别的默认头像 */
internal fun EditUserInfoFragment.submitRegistration() {
    // The provider is keyed to this fragment. It therefore returns the same instance that
    // saveDefaultImgCallback writes the avatar into.
    val viewModel = ViewModelProvider(this)[EditUserInfoViewModel::class.java]
    if (viewModel.avatar.isEmpty()) {
        // Registration continues only if saveDefaultImgCallback later calls back into this method
        // with a URL.
        saveDefaultImg()
    } else {
        lifecycleScope.launch {
            // Each emitted user is saved as a new registration, and then the interest page opens.
            viewModel.dealAccount().collect { user ->
                LoginHelper.success(user, isRegister = true) {
                    navigate(requireActivity(), R.id.login_interest)
                }
            }
        }
    }
}

internal fun saveDefaultImgCallback(path: String, fragment: EditUserInfoFragment, results: List<UploadModel>) {
    // If the upload returned no result or no URL, registration is not resubmitted.
    val url = results.getOrNull(0)?.url ?: return
    ViewModelProvider(fragment)[EditUserInfoViewModel::class.java].avatar = url
    // The avatar is no longer empty, so this second call goes straight to dealAccount.
    fragment.submitRegistration()
}

/** 兴趣标签：选中时为主题色 */
internal fun InterestFragment.createTagAdapter(binding: LoginInterestFragmentBinding, items: List<TopicContent>) =
    object : TagAdapter<TopicContent>(items) {
        // Each tag gets its own TextView. With padding p = 12dp, the view gets p horizontally, p/2
        // vertically and a p/2 margin on every side.
        override fun getView(parent: FlowLayout, position: Int, t: TopicContent): View = TextView(parent.context).apply {
            text = t.name
            gravity = Gravity.CENTER
            val padding = 12f.dp2px().toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(padding / 2, padding / 2, padding / 2, padding / 2) }
            setBackgroundResource(R.drawable.login_tag_bg)
            // The first matching state wins, so state_selected must come before the empty
            // catch-all set. Selected tags use the primary colour and all others dark grey.
            setTextColor(android.content.res.ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(SkinTheme.colorPrimary(), Color.DKGRAY)
            ))
        }
    }

/** 保存兴趣后关闭登录页 */
internal suspend fun InterestFragment.submitInterests() = viewModel.updateUserTag().collect {
    // Only a successful save closes the flow. A failed save keeps the page open and shows the
    // message.
    if (it.isSuccess()) activity?.finish() else toast(it.msg)
}

