/*
 * Helpers for the login pages. They bind tab titles to the login pager, stack each further step
 * over the current page, and build the agreement line with two clickable links. navigate acts only
 * on its six known ids and adds pages to login_container, so the hosting activity must have that
 * container.
 */
package com.welmenia.media.center.extensions

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welmenia.media.center.R
import com.welmenia.media.center.ui.fragment.EditUserInfoFragment
import com.welmenia.media.center.ui.fragment.InterestFragment
import com.welmenia.media.center.ui.fragment.SetPasswordFragment
import com.welmenia.media.center.ui.fragment.UnableCodeFragment
import com.welmenia.media.center.ui.fragment.VerifyPhoneFragment
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.theme.SkinTheme

/**
 * 登录页的标签：验证码登录、密码登录，与登录页面同序
 */
class LoginTabs(private val tabLayout: TabLayout) {
    /**
     * Any position other than 0 gets the password title, so the pager must hold the code page
     * first and the password page second.
     */
    fun setupWithViewPager(viewPager: ViewPager2) = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
        tab.text = (if (position == 0) R.string.txt_login_code else R.string.txt_login_password).toText()
    }.attach()
}

fun TabLayout.buildTab(): LoginTabs {
    setSelectedTabIndicatorColor(SkinTheme.colorPrimary())
    setTabTextColors(R.color.app_main_text_color_60.toColorInt(), SkinTheme.colorPrimary())
    return LoginTabs(this)
}

/**
 * 打开登录流程中的一页（注册、忘记密码、收不到验证码、设置密码、填写资料、选择兴趣），盖在当前页上并加入返回栈
 */
fun navigate(activity: FragmentActivity, destination: Int, args: Bundle? = null) {
    // An id outside this list returns without opening anything.
    val page: Fragment = when (destination) {
        R.id.login_register_fragment -> VerifyPhoneFragment.create(VerifyPhoneFragment.REGISTER)
        R.id.login_forget_password -> VerifyPhoneFragment.create(VerifyPhoneFragment.FORGET_PASSWORD)
        R.id.login_unablegetcodefragment -> UnableCodeFragment()
        R.id.login_set_password -> SetPasswordFragment()
        R.id.login_edit_userinfo -> EditUserInfoFragment()
        R.id.login_interest -> InterestFragment()
        else -> return
    }
    // Keeps any arguments the page already set in create, such as the verify mode, and puts args
    // over them, so a key in args with the same name wins.
    page.arguments = (page.arguments ?: Bundle()).apply { args?.let { putAll(it) } }
    // Using add rather than replace keeps the page below alive, and the back-stack entry lets the
    // back key remove only this page.
    activity.supportFragmentManager.beginTransaction()
        .add(R.id.login_container, page)
        .addToBackStack(null)
        .commit()
}

/**
 * 协议提示：《用户协议》点击执行 ruleAction1，《隐私政策》执行 ruleAction2
 */
fun TextView.withRule(ruleAction1: () -> Unit, ruleAction2: () -> Unit) {
    fun link(text: String, action: () -> Unit) = SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action()

            // Only the color is set and the base is not called, so the links take the skin color
            // and are not underlined.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = SkinTheme.colorPrimary()
            }
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = SpannableStringBuilder(R.string.txt_login_rule.toText())
        .append(link(R.string.txt_user.toText(), ruleAction1))
        .append(R.string.txt_and.toText())
        .append(link(R.string.txt_private.toText(), ruleAction2))
    // Without LinkMovementMethod the spans are drawn but taps never reach onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
