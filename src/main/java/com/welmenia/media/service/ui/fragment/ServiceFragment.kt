/*
 * Shows the service hall: a header with weather and location, and the view model's service groups
 * in a group adapter. Loading, empty, error and the end of pull-to-refresh come from view model
 * streams observed for the view's lifetime. The state layout's refresh block and pull-to-refresh
 * both call getServiceIndex. Opening a service records it, asks the view model to rebuild the list
 * from its last groups, then navigates by the item's jump fields.
 */
package com.welmenia.media.service.ui.fragment

import androidx.fragment.app.viewModels
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.service.R
import com.welmenia.media.service.ServiceHelper
import com.welmenia.media.service.databinding.ServiceMainFragmentBinding
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.service.ui.adapter.ServiceGroupAdapter
import com.welmenia.media.service.viewmodels.ServiceMainViewModel
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.TenantOwner

/**
 * 服务大厅：顶部天气与位置，最近使用（最近打开的四个），服务分组；服务按其跳转字段打开
 */
class ServiceFragment : BaseLazyFragment(R.layout.service_main_fragment) {

    /**
     * These are plain public fields without accessors, so the route injector can assign them
     * directly. When true, the root gets system padding.
     */
    @JvmField
    var isBottomNavigation = false

    /**
     * Filled from the route key jumpTitle.
     */
    @JvmField
    var mJumpTitle: String? = null

    private val binding: ServiceMainFragmentBinding by viewBinding()
    private val viewModel: ServiceMainViewModel by viewModels()
    private val adapter = ServiceGroupAdapter { openService(it) }

    override fun init() {
        if (isBottomNavigation) {
            binding.rootView.setSystemPadding()
        }
        binding.titleView.text = mJumpTitle
        binding.titleView.setTextColor(SkinTheme.serviceFontColor())
        SkinTheme.setServiceTopBackground(binding.ivHeader)
        binding.recyclerView.adapter = adapter

        binding.stateLayout.onRefresh { viewModel.getServiceIndex() }
        binding.refreshLayout.setOnRefreshListener { viewModel.getServiceIndex() }
        viewModel.serviceListLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            adapter.setList(it)
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showEmpty() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { binding.stateLayout.showError() }
        viewModel.finishRefreshLoadMoreLiveData.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh() }

        // The tenant's stored weather is shown at once and then replaced by each live update.
        // Tapping the location area starts locating with this fragment.
        showWeather(TenantOwner.getInstance().weather)
        LocationManager.getInstance().getLiveWeather().observe(viewLifecycleOwner) { showWeather(it) }
        binding.locationRoot.throttleClick { LocationManager.getInstance().startLocation(this) }
    }

    override fun lazyInit() {
        binding.stateLayout.showLoading()
    }

    private fun showWeather(weather: WeatherLiveModel?) {
        // Traced fallbacks: a null district with a city set shows the city. A null weather shows
        // the locate prompt and "--" for temperature. Wind joins only the parts that are present:
        // direction NE with power 3 gives "NE 3", and with both missing the text is empty.
        binding.tvLocation.text = weather?.district ?: weather?.city ?: getString(R.string.txt_locate)
        binding.tvDegree.text = weather?.temperature ?: "--"
        binding.tvWeather.text = weather?.weather
        binding.tvWeatherInfo.text = listOfNotNull(weather?.windDirection, weather?.windPower).joinToString(" ")
    }

    private fun openService(item: ServiceItemModel) {
        ServiceHelper.getInstance().putServiceRecord(item)
        viewModel.refreshRecentUse()
        startDetails(item.jumpType, item.jumpContentType, item.jumpId, item.jumpUrl, item.name, context = requireContext())
    }
}
