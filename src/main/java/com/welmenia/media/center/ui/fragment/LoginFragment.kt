/*
 * Hosts a two-page login screen: a ViewPager2 shows the phone and account login fragments, and the
 * tab layout switches between them. Each page reports typed numbers into the shared phone field,
 * and the page-change callback pushes that field into whichever page becomes visible. Clicks
 * raised by either page come back through clickAction, which navigates or fetches a protocol. The
 * view model's loading flag shows or hides the wait dialog.
 */
package com.welmenia.media.center.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.LoginFragmentLoginBinding
import com.welmenia.media.center.extensions.buildTab
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.adapter.LoginStateAdapter
import com.welmenia.media.center.viewmodels.viewmodel.LoginViewModel
import com.welmenia.media.style.common.startNativeContainer
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.share.thirdLogin
import com.welmenia.media.style.share.thirdLoginWithName
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment(R.layout.login_fragment_login) {

    private val binding: LoginFragmentLoginBinding by viewBinding()

    internal val viewModel: LoginViewModel by viewModels()

    private lateinit var vpAdapter: LoginStateAdapter

    /**
     * Last number reported by either page; starts empty, so the first page shown receives an empty
     * number.
     */
    var phone = ""

    /**
     * List order fixes page positions: 0 is phone login and 1 is account login, and the callback
     * indexes this list by position.
     */
    private val fragments: List<BaseFragment> = listOf(
        PhoneLoginFragment.create({
            clickAction(it)
        }) {
            phone = it
        },
        AccountLoginFragment.create({
            clickAction(it)
        }) {
            phone = it
        },
    )

    // Hands the phone number typed on one login page over to the page being shown
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when (val fragment: BaseFragment = fragments[position]) {
                is PhoneLoginFragment -> fragment.notifyPhoneChange(phone)
                is AccountLoginFragment -> fragment.notifyPhoneChange(phone)
                else -> {}

            }
        }
    }

    override fun init() {
        // Observing with viewLifecycleOwner ties the dialog updates to the view's lifetime rather
        // than the fragment's.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                DialogManager.wait(requireContext())
            } else {
                DialogManager.waitDismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        vpAdapter = LoginStateAdapter(requireActivity(), fragments)
        SkinTheme.setLogo(binding.appIconView, SkinTheme.LogoType.APP_LOGO)
        binding.vp.apply {
            adapter = vpAdapter
            // Swiping is off, so pages change only through the tab layout wired below.
            isUserInputEnabled = false
            registerOnPageChangeCallback(callback)
        }
        binding.tabLayout.buildTab().setupWithViewPager(binding.vp)
        binding.includeThird.thirdLogin.thirdLogin {
            thirdLoginWithName(it.type, thirdLoginWithNameHandler(it, this))
        }
    }

    private fun clickAction(loginClickType: LoginClickType) {
        when (loginClickType) {
            LoginClickType.NEW_USER -> navigate(
                requireActivity(),
                R.id.login_register_fragment
            )
            LoginClickType.FORGET_PASSWORD -> navigate(requireActivity(), R.id.login_forget_password)
            LoginClickType.UNABLE_GET_CODE -> navigate(requireActivity(), R.id.login_unablegetcodefragment)
            // Each tap launches a new collection in lifecycleScope; the agreement and privacy
            // items differ only in the id passed to getProtocol.
            LoginClickType.USER_AGREEMENT -> lifecycleScope.launch {
                viewModel.getProtocol(1).collect(protocolCollector())
            }
            LoginClickType.PRIVACY -> lifecycleScope.launch {
                viewModel.getProtocol(3).collect(protocolCollector())
            }
            else -> {}
        }
    }

    /**
     * A null protocol passes a null url and name to startNativeContainer.
     */
    internal fun toActivity(protocol: ProtocolModel?) {
        startNativeContainer(protocol?.url, protocol?.name)
    }
}
