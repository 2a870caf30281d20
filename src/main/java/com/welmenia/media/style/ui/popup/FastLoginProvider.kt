/*
 * Builds and launches a customized one-key phone-number login page on the JVerification SDK,
 * adding a top view and a bottom view with a third-party login row. A caller constructs the
 * provider, calls createCustomView to wire the click handlers on those views, then calls
 * withProtocol, which fetches the two agreement URLs before configuring and opening the auth page.
 * The density-based toTop value is shared by the privacy bar's Y offset and the bottom view's top
 * margin. Token and auth failures are reported back through initError.
 */
package com.welmenia.media.style.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.provider.login.startLogin
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.databinding.LoginOneKeyBottomLayoutBinding
import com.welmenia.media.style.databinding.LoginOneKeyTopLayoutBinding
import com.welmenia.media.style.share.mapToServiceType
import com.welmenia.media.style.share.thirdLoginWithName
import com.welmenia.media.style.share.thirdLoginWithPhone
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.style.utils.Protocol
import com.welmenia.media.theme.SkinTheme

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * context is used only to show the wait dialog, and that step is skipped when it is null.
 * initError runs when getToken returns any code other than 2000, and when loginAuth returns any
 * code other than 6000, 6001 or 6002.
 */
class FastLoginProvider(val context: Context?, private val initError: () -> Unit) {

    private val topView = layoutInflater(R.layout.login_one_key_top_layout)

    private val bottomView = layoutInflater(R.layout.login_one_key_bottom_layout)

    /**
     * The views are inflated and bound once, and these same instances are passed to addCustomView,
     * so the listeners set in createCustomView act on the views the auth page shows.
     */
    private val bindingTop = LoginOneKeyTopLayoutBinding.bind(topView)

    private val bindingBottom = LoginOneKeyBottomLayoutBinding.bind(bottomView)

    // 按屏幕密度调整隐私栏的纵向偏移
    private var toTop = when (ScreenUtils.getScreenDensityDpi()) {
        420 -> 350f
        440 -> 330f
        480 -> 310f
        else -> 370f
    }

    init {
        val layoutParamsTopView = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val layoutParamsBottomView = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The margin grows with toTop, for example 330 * 3 + 200 = 1190 at density 440, and 370 *
        // 3 + 200 = 1310 for any unlisted density.
        layoutParamsBottomView.topMargin = (toTop * 3 + 200).toInt()
        topView.layoutParams = layoutParamsTopView
        bottomView.layoutParams = layoutParamsBottomView
    }

    @SuppressLint("HardwareIds")
    fun createCustomView(): FastLoginProvider {
        // The wait dialog is shown here and is not dismissed anywhere in this class.
        context?.let { DialogManager.wait(it) }
        bindingTop.apply {
            SkinTheme.setLogo(appIconView, SkinTheme.LogoType.APP_LOGO)
            ivBack.onClick { JVerificationInterface.dismissLoginAuthActivity() }
            root.onClick { }
            rlImg.onClick { }
        }

        bindingBottom.apply {
            // An "Account" type opens the regular login screen. Any other type goes through
            // thirdLoginWithName, and an unsuccessful result ends the flow with no message.
            thirdLogin.thirdLoginWithPhone { auth ->
                if (auth.type == "Account") {
                    startLogin { }
                } else {
                    auth.type.thirdLoginWithName { success, platform ->
                        if (!success) return@thirdLoginWithName
                        GlobalScope.launch {
                            // The third-party user id and the mapped service type are sent, with
                            // the same device id used for both guid and deviceId. Errors in the
                            // flow are shown as a toast.
                            DefaultApiRepository.instance
                                .thirdPartyLogin(mapOf(
                                    "openId" to platform.db.userId,
                                    "openType" to auth.mapToServiceType(),
                                    "isOpenLogin" to "1",
                                    "guid" to DeviceUtils.getUniqueDeviceId(),
                                    "deviceId" to DeviceUtils.getUniqueDeviceId()
                                )).generateBaseDataFlow().catch { toast(it.message) }.collect {
                                    // A successful response that carries data completes the login.
                                    // Otherwise the auth page is closed and the login screen opens
                                    // with openId and openType packed in an "intent_data" bundle.
                                    if (it.isSuccess && it.data != null) {
                                        LoginHelper.success(it.data) {}
                                    } else {
                                        JVerificationInterface.dismissLoginAuthActivity()
                                        // This waits 100 ms after dismissing the auth page before
                                        // the login screen starts.
                                        delay(100)
                                        startLogin {
                                            withBundle("intent_data",
                                                Bundle().apply {
                                                    this.putString("openId",
                                                        platform.db.userId)
                                                    this.putString("openType",
                                                        auth.mapToServiceType())
                                                })
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }

        // Returning this lets the caller chain withProtocol.
        return this
    }

    /**
     * The user-agreement URL is fetched first and the privacy URL inside its callback. A null
     * result passes a null URL to oneKeyLogin.
     */
    fun withProtocol() {
        Protocol.getProtocolUser { user ->
            Protocol.getProtocolPrivacy { privacy -> oneKeyLogin(privacy?.url, user?.url) }
        }
    }

    /**
     * getToken, with a 3000 ms timeout, and loginAuth are started back to back. The token callback
     * only signals failure and does not gate the auth page.
     */
    private fun oneKeyLogin(privacyUrl: String?, userUrl: String?) {

        /**
         * 获取极光LoginToken.
         * */
        JVerificationInterface.getToken(applicationContext(), 3000) { code, _, _ ->
            if (code != 2000) {
                initError()
            }
        }

        /**
         * 设置极光一键登录界面.
         * */
        JVerificationInterface.setCustomUIWithConfig(JVerifyUIConfig.Builder().apply {
            // The checkbox starts unchecked, so pressing login shows the hint toast until the user
            // ticks it.
            this.setPrivacyState(false)
            this.setPrivacyCheckboxSize(14)
            this.setPrivacyCheckboxHidden(false)
            this.setPrivacyTextSize(14)
            this.enableHintToast(true,
                Toast.makeText(applicationContext(), "您要先同意才能继续使用快捷登录", Toast.LENGTH_SHORT))
            this.setPrivacyNameAndUrlBeanList(mutableListOf(
                PrivacyBean(toText(R.string.txt_private), privacyUrl, ","),
                PrivacyBean(toText(R.string.txt_user), userUrl, "和")
            ))

            // 隐私栏色彩
            this.setAppPrivacyColor(toColorInt(R.color.app_main_text_color_40),
                SkinTheme.colorPrimary())

            // 自定义点击栏状态
            this.setUncheckedImgPath("icon_login_unsel_16")
            this.setCheckedImgPath("icon_login_sel_16")
            this.setPrivacyText("登录即代表您已同意", "")
            this.setPrivacyOffsetX(28)
            // This uses the same toTop as the bottom view's margin, keeping the privacy bar and
            // the custom bottom view aligned.
            this.setPrivacyTopOffsetY(toTop.toInt())

            // 按钮设置
            this.setLogBtnWidth(320)
            this.setLogBtnHeight(44)

            this.setPrivacyState(false)
            this.setPrivacyCheckboxInCenter(false)
            this.setNavHidden(true)
            this.setStatusBarTransparent(true)
            this.setNumberSize(30)

            this.addCustomView(topView, false) { _, _ -> }
            this.addCustomView(bottomView, false) { _, _ -> }
        }.build())

        JVerificationInterface.loginAuth(applicationContext(), false, { code, content, _ ->
            when (code) {
                // For code 6000, content holds the login token, which is exchanged with the
                // backend.
                6000 -> {
                    // 认证成功，用 loginToken 登录
                    GlobalScope.launch {
                        DefaultApiRepository.instance
                            .oneKeyLogin(mapOf("loginToken" to content))
                            .generateDataFlow().catch { toast(it.message) }
                            .collect { LoginHelper.success(it) {} }
                    }
                }
                // Codes 6001 and 6002 are deliberately left without a toast or an initError call.
                6001 -> {

                }
                6002 -> {

                }
                else -> {

                    // Any other code shows a failure toast and then calls initError.
                    toast(toText(R.string.str_login_falied))

                    initError()
                }
            }
        }, object : AuthPageEventListener() {
            // Auth page events are received and ignored.
            override fun onEvent(code: Int, msg: String?) {
            }
        })
    }
}
