/*
 * Handles a login response. On success with user data, it saves the entered phone number if the
 * remember box is checked, then hands the user to LoginHelper.success along with the action from
 * loginSuccessCallback. Otherwise it toasts the response message.
 */
package com.welmenia.media.center.ui.fragment

import com.welmenia.media.center.databinding.LoginFragmentAccountBinding
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.BaseModel
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.utils.LoginHelper
import com.welmenia.media.utils.MMKVHelper
import kotlinx.coroutines.flow.FlowCollector

class LoginResultCollector(private val binding: LoginFragmentAccountBinding, private val fragment: AccountLoginFragment) : FlowCollector<BaseModel<UserInfo>> {

    override suspend fun emit(value: BaseModel<UserInfo>) {
        // A success result with null data takes the failure branch and toasts the message.
        if(value.isSuccess() && value.data != null) {
            if(binding.checkRem.isChecked) {
                MMKVHelper.getInstance().userPhone = fragment.viewModel.phone
            }
            LoginHelper.success(value.data) { loginSuccessCallback(fragment).invoke() }
        } else {
            toast(value.msg)
        }
    }
}
