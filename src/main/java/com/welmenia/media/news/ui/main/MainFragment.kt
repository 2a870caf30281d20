/*
 * Hosts the page for one bottom tab: on lazy init it places the content fragment chosen by the tab
 * model's subType into the container, then either builds a search-style title bar or hides it.
 * Title-bar actions lead to other screens, to the view model's newspaper request, to location, to
 * a publish popup, to the QR scanner and to a tenant switch. The newspaper result comes back
 * through the view model's state flow, collected in initData, which opens the details page or
 * shows a toast. Both activity-result launchers are fields, so they are registered while the
 * fragment is constructed, as AndroidX requires.
 */
package com.welmenia.media.news.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.getStatusBarAndTitleHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.LanguageUse
import com.welmenia.media.network.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMainBinding
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.news.ui.topStyleToLayout
import com.welmenia.media.news.viewmodels.MainViewModel
import com.welmenia.media.provider.center.startCenterAccount
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.provider.news.startSwitchTenant
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.ui.activity.ScanActivity
import com.welmenia.media.style.ui.popup.PublishPopup
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.SystemSettingsContent
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.titlebar.bindLayout
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageTypeWhitelist
@ColumnWhitelist
class MainFragment : BaseLazyFragment(R.layout.news_fragment_main) {
    private val binding: NewsFragmentMainBinding by viewBinding()
    private val viewModel: MainViewModel by viewModels()

    /**
     * Exposed as a plain field so it can be assigned from outside. It must be set before lazyInit
     * runs. If it is null, subType falls back to "1" and the whole title-bar block below is
     * skipped, so neither visibility branch runs.
     */
    @JvmField
    var tabModel: BottomTabModel? = null

    /**
     * Nothing is set up here; all view work happens in lazyInit.
     */
    override fun init() {
    }

    override fun lazyInit() {
        val subType = tabModel?.subType ?: "1"
        val fragment =
            generateTypeFragment(
                subType,
                tabModel?.jumpId,
                tabModel?.jumpUrl,
                tabModel?.title
            )
        // The child fragment manager is used, so onBackClick can hand back presses to this child.
        FragmentUtils.replace(childFragmentManager, fragment, R.id.container)
        // apply returns barLayout, so setSystemPadding is applied to it once the bar is
        // configured.
        binding.barLayout.apply {
            tabModel?.apply {
                if (this.isTopSearch) {
                    binding.titleBar.apply {
                        visibility = View.VISIBLE
                        binding.topImage.visibility = View.VISIBLE
                    }
                    // The layout chosen from topStyle is installed before bindLayout attaches the
                    // handlers below.
                    binding.titleBar.setView(this.topStyle.topStyleToLayout())
                    binding.titleBar.bindLayout(
                        this@MainFragment,
                        this.customStyle,
                        this.customEntity
                    ) {
                        onSearch {
                            startSearch {}
                        }
                        onAccount {
                            startCenterAccount {}
                        }
                        onNewsPaper {
                            // No result is handled here; it arrives through newsPaperStateFlow,
                            // which initData collects.
                            viewModel.getNewspaper()
                        }
                        onLocation {
                            startSwitchTenant {}
                        }
                        onWeather {
                            // Location is also restarted when mSettingsActivityLauncher gets a
                            // result.
                            LocationManager.getInstance().startLocation(this@MainFragment)
                        }
                        onPublish { view, menus ->
                            if (!menus.isNullOrEmpty() && menus.size > 1) {
                                XPopup.Builder(requireContext()).atView(view).hasShadowBg(false)
                                    .isDestroyOnDismiss(true)
                                    .asCustom(PublishPopup(requireContext(), menus) {
                                        startPublish(it)
                                    })
                                    .show()
                            } else {
                                menus?.firstOrNull()?.publishStyle?.let {
                                    startPublish(it)
                                }
                            }
                        }
                        onScan {
                            // The lambda runs only through startPermission. The scanner's result
                            // is handled by mScanActivityLauncher.
                            ScanActivity.startPermission(this@MainFragment) {
                                mScanActivityLauncher.launch(
                                    Intent(
                                        requireContext(),
                                        ScanActivity::class.java
                                    )
                                )
                            }
                        }
                        onLanguageChange {
                            // Tibetan maps to a fixed tenant string, and Chinese maps back to the
                            // origin tenant held in GlobalConfig. The chosen value is then passed
                            // to changeTenant.
                            val tenant = when (it) {
                                LanguageUse.TO_TIBETAN -> {
                                    "YTMyMDA="
                                }
                                LanguageUse.TO_CHINESE -> {
                                    GlobalConfig.getInstance().originTenant
                                }
                            }
                            SwitchTenantHelper.changeTenant(requireContext(), tenant)
                        }
                    }

                    SkinTheme.setLayoutTopBackground(binding.topImage, binding.barLayout)
                    // Sized to the status bar plus the title height so the background image covers
                    // both areas.
                    binding.topImage.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = requireContext().getStatusBarAndTitleHeight()
                    }
                } else {
                    binding.titleBar.apply {
                        visibility = View.GONE
                        binding.topImage.visibility = View.GONE
                    }
                    // Without the search bar, the bar gets the flat default main color instead of
                    // the skin background.
                    binding.barLayout.setBackgroundColor(R.color.app_def_main_color.toColorInt())
                }
            }
        }.setSystemPadding()
        // Runs after the views are configured, so newspaper results can open pages from here.
        initData()
    }

    override fun onBackClick(): Boolean {
        // Returns whether the child fragment manager consumed the back press.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }

    private fun initData() {
        lifecycleScope.launch {
            // Each emission is handled in turn. Success opens the details page using the model's
            // jump fields and name, Error shows its string form as a toast, and any other state is
            // ignored.
            viewModel.newsPaperStateFlow.collectLatest {
                when (it) {
                    is UiState.Success -> {
                        startDetails(
                            it.model.jumpType,
                            it.model.jumpContentType,
                            it.model.jumpId,
                            it.model.jumpUrl,
                            it.model.name
                        )
                    }
                    is UiState.Error -> {
                        toast("$it")
                    }
                }
            }
        }
    }

    // 按发布样式打开对应的编辑页
    private fun startPublish(publishStyle: Int) {
        // Each known style opens jumpType "5" with the matching content type; for example,
        // publishStyle 2 gives jumpContentType "2". Any value other than 1, 2 or 3 does nothing.
        when (publishStyle) {
            1 -> {
                startDetails(
                    jumpType = "5",
                    jumpContentType = "1",
                    context = requireActivity()
                )
            }
            2 -> {
                startDetails(
                    jumpType = "5",
                    jumpContentType = "2",
                    context = requireActivity()
                )
            }
            3 -> {
                startDetails(
                    jumpType = "5",
                    jumpContentType = "3",
                    context = requireActivity()
                )
            }
        }
    }

    /**
     * Whatever result the settings contract returns, location is started again.
     */
    private val mSettingsActivityLauncher =
        registerForActivityResult(SystemSettingsContent()) {
            LocationManager.getInstance().startLocation(this@MainFragment)
        }

    private val mScanActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or failed scans are ignored. On success the "result_data" extra is read, URL
        // text is opened, and any other text shows a "cannot resolve" toast.
        if (it.resultCode == Activity.RESULT_OK) {
            val result = it.data?.getStringExtra("result_data")
            if (RegexUtils.isURL(result)) {
                // 在 X5 容器中打开扫描到的链接
                startX5Container(result)
            } else {
                ToastUtils.showLong(R.string.str_scan_result_unable_resolve)
            }
        }
    }
}
