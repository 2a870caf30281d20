/*
 * Hosts the app's main screen: it shows a loading state, asks MainViewModel for configs and bottom
 * tabs, and when the tab list arrives it builds a ViewPager2 adapter and a navigation bar bound to
 * each other. Tab selection switches the system bar style, and extras from the launching or new
 * intent choose the starting tab. Startup also requests user status, checks for an upgrade,
 * registers trackers, starts location once tabs exist and sets a push tag after a delay. Back
 * press needs two presses within two seconds to exit, and onDestroy releases the shared
 * singletons.
 */
package com.welmenia.media.main.ui.activitys

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.main.R
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.PushSDK
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.MMKVHelper
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.TenantOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer,
    LocationChangeListener {

    private val binding: MainActivityPageBinding by viewBinding()
    /**
     * Stays null until columnsLiveData first emits, so onBackPressed may pass null fragments to
     * the back-press helper.
     */
    private var mBottomAdapter: BottomFragmentStateAdapter? = null
    var mNavigationController: NavigationController? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private var mBackPressed = 0L

    /**
     * Receives the return-to-top call when the already-selected tab is tapped again.
     */
    override var controller: IListController? = null

    val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar(false)
        initViews()
        initPrepare()
        setJPushTag()
    }

    private fun initViews() {
        // The refresh callback reloads configs and then the bottom tabs; loading stays visible
        // until the error, empty or columns data emits.
        binding.stateLayout.onRefresh {
            viewModel.loadConfigs {
                viewModel.getStaticBottomTab()
            }
        }.showLoading()

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        // Every emission builds a new adapter and navigation controller from the received tab
        // list.
        viewModel.columnsLiveData.observe(this) {
            // 展示页面
            binding.stateLayout.showContent()
            mBottomAdapter = BottomFragmentStateAdapter(this, it)
            binding.viewPager2.run {
                // Swiping is disabled, so pages change only through the navigation bar.
                isUserInputEnabled = false
                offscreenPageLimit = 3
                adapter = mBottomAdapter
            }
            mNavigationController = binding.navigation.customBuild(this, it)
            mNavigationController?.setupWithViewPager(binding.viewPager2)
            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Tabs whose jumpContentType is "3" get the dark bar style; all other tabs get
                    // the light style.
                    if (it[index].jumpContentType == "3") {
                        immersionBar(true)
                    } else {
                        immersionBar(false)
                    }
                }

                override fun onRepeat(index: Int) {
                    controller?.onReturnTop()
                }
            })
            // Applies the dark style for the first tab up front; it[0] throws if the tab list is
            // empty.
            if (it[0].jumpContentType == "3") {
                immersionBar(true)
            }
            val jumpId = intent.getStringExtra("jumpId")
            val jumpContentType = intent.getStringExtra("jumpContentType")
            // The helper turns the jumpId and jumpContentType extras into a tab index and selects
            // it through the callback.
            NavigationIndexHelper.obtainIndex(jumpId, jumpContentType) { index ->
                mNavigationController?.setSelect(index, true)
            }
            // Location starts only after the tabs are built, and again on each later emission.
            startLocation()
        }

        LiveEventBus.get("unread_message_count", Boolean::class.java)
            .observe(this) {
            }
    }

    private fun initPrepare() {
        // 租户归属
        TenantOwner.getInstance().isInitialInstall = false
        // 个人状态标签ID
        DefaultApiRepository.getInstance().getUserStatusInfo()
        // 版本更新
        lifecycleScope.launch {
            // Errors from the upgrade request are swallowed and null results dropped;
            // collectLatest cancels handling of an older result when a newer one arrives.
            DefaultApiRepository.getInstance().getAppUpgrade()
                .catch { }
                .filterNotNull()
                .collectLatest { upgrade ->
                    UpgradeCompat.getInstance().updateApk(this@MainActivity, upgrade)
                }
        }
        // 埋点
        TrackerManager.getInstance().trackerForeground()
        TrackerManager.getInstance().registerAppLifeCycle()
        Tracker2Manager.getInstance().trackerForeground()
        Tracker2Manager.getInstance().registerAppLifeCycle()

        injectItemViewHeight()

        viewModel.getUpdateProtocol()
    }

    /**
     * Without location permission nothing starts and no permission is requested here.
     */
    private fun startLocation() {
        // 检测权限并定位
        if (LocationManager.getInstance().isGrantedLocation()) {
            // 定位
            LocationManager.getInstance().startLocation(this)
            LocationManager.getInstance().setLocationChangeListener(this)
        }
    }

    /**
     * Each location update is passed on together with this activity.
     */
    override fun onLocationChange(location: AMapLocation) {
        SwitchTenantHelper.locationChange(this, location)
    }

    override fun onDarkMode(): Boolean {
        return false
    }

    /**
     * With isDark true the navigation bar uses color_tiktok_navigation with light icons and light
     * status text; with false it is white with dark icons and dark text.
     */
    fun immersionBar(isDark: Boolean) {
        ImmersionBar.with(this)
            .navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
            .navigationBarDarkIcon(!isDark)
            .transparentStatusBar()
            .statusBarDarkFont(!isDark)
            .init()
    }

    /**
     * 设置极光推送TAG
     */
    private fun setJPushTag() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the tag is not set if the activity is destroyed within
            // these 5000 ms.
            delay(5000)
            // 设置用户的标签
            PushSDK.setTag(application)
        }
    }

    override fun onBackPressed() {
        // The exit logic runs only when the helper returns true. Example: a press at 10000 ms
        // shows the toast and records 10000; a second press at 11500 exits because 12000 > 11500,
        // while one at 12500 shows the toast again and records 12500.
        if (FragmentBackPressUtils.dispatchBackPress(mBottomAdapter?.fragments)) {
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                //统计
                StatisticsManager.getInstance().trackerStop()
                AppUtils.exitApp()
            } else {
                longToast(getString(R.string.main_exit_app))
                mBackPressed = System.currentTimeMillis()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.let {
            // A missing extra yields -1, which is ignored; a valid index is selected only when it
            // differs from the current page.
            val index = it.getIntExtra("main_index", -1)
            if (binding.viewPager2.currentItem != index) {
                if (index >= 0) {
                    mNavigationController?.setSelect(index, true)
                }
            }
        }
    }

    override fun onResume() {
        PushSDK.resumePush(this)
        super.onResume()
    }

    override fun onDestroy() {
        // The shared managers are released after the base class has finished its own teardown.
        super.onDestroy()
        MMKVHelper.getInstance().onExit()
        LocationManager.getInstance().stopLocation()
        TrackerManager.getInstance().release()
        Tracker2Manager.getInstance().release()
        StatisticsManager.getInstance().unregisterAppLifeCycle()
        UpgradeCompat.getInstance().release()
        NavigationIndexHelper.clear()
    }
}
