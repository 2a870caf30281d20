/*
 * Shows a fixed help page for users who receive no verification code; nothing is initialised.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R

/**
 * 收不到验证码时的说明
 */
class UnableCodeFragment : BaseFragment(R.layout.login_unable_code) {
    override fun init() = Unit
}
