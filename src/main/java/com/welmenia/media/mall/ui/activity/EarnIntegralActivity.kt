/*
 * Shows the user's points balance and the list of rules for earning points. The balance is first
 * filled from the value cached through MMKVHelper. It is then overwritten from
 * DefaultApiRepository on every onResume and after each sign-in success event. The rules come from
 * integralLiveData, and every emission builds a new adapter because the sign-in state is passed to
 * its constructor.
 */
package com.welmenia.media.mall.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.mall.R
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.mall.databinding.MallActivityEarnIntegralBinding
import com.welmenia.media.mall.ui.adapter.EarnIntegralAdapter
import com.welmenia.media.mall.viewmodels.EarnIntegralViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.MMKVHelper

@PageTypeWhitelist
@PageWhitelist
class EarnIntegralActivity : BaseActivity(R.layout.mall_activity_earn_integral) {

    internal val binding: MallActivityEarnIntegralBinding by viewBinding()
    private val viewModel: EarnIntegralViewModel by viewModels()
    private var adapter: EarnIntegralAdapter? = null
    /**
     * Read once on first access; later balance updates write the text view directly, so this
     * property keeps the first cached value.
     */
    private val myIntegral: Int by lazy {
        MMKVHelper.getInstance().getMyIntegral()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        // Tints the image with the current skin's primary colour rather than a colour fixed in the
        // layout.
        binding.integralScreenImage.imageTintList =
            ColorStateList.valueOf(SkinTheme.colorPrimary())

        binding.stateLayout.onRefresh {
            viewModel.initialize()
        }.showLoading()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.initialize()
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        // Only finishRefresh is needed because this screen registers no load-more listener.
        viewModel.finishRefreshLoadMoreLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
        }

        binding.currentIntegralTv.text = "$myIntegral"
        viewModel.integralLiveData.observe(this) {
            binding.stateLayout.showContent()
            adapter = EarnIntegralAdapter(it.hasSignIn)
            binding.recyclerView.adapter = adapter
            adapter?.setList(it.rules)
        }

        // Only a true payload reloads the rules and the balance; false is ignored, and the
        // observer is tied to this activity's lifecycle.
        LiveEventBus.get("sign_in_success", Boolean::class.java).observe(this) {
            if (it) {
                viewModel.initialize()
                DefaultApiRepository.getInstance().getMyIntegral {
                    binding.currentIntegralTv.text = "$it"
                }
            }
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate, so the cached
     * balance shown there is soon replaced by the fetched one.
     */
    override fun onResume() {
        super.onResume()
        DefaultApiRepository.getInstance().getMyIntegral {
            binding.currentIntegralTv.text = "$it"
        }
    }
}
