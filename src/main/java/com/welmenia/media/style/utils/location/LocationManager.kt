/*
 * Gets a single device fix through the AMap location SDK after asking for the "location"
 * permission, then uses the located district to run two AMap weather queries, live and forecast. A
 * startLocation overload sets the privacy flags, creates a fresh WeatherLiveModel and requests the
 * permission. On grant the client is built lazily and started; on denial an empty model is stored
 * in TenantOwner. A successful fix goes to the registered listener, fills province, city and
 * district, starts both weather queries and reports "longitude,latitude" to StatisticsManager.
 * Each weather callback merges its fields into that same model, stores it in TenantOwner and posts
 * it on its own LiveEventBus key, which the getters expose.
 */
package com.welmenia.media.style.utils.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.blankj.utilcode.util.Utils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.style.utils.permission.isGrantedPermission
import com.welmenia.media.style.utils.permission.requestPermission
import com.welmenia.media.style.utils.tracker.AttModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.ManifestUtils
import com.welmenia.media.utils.TenantOwner

/**
 * Implements both SDK listener interfaces, so every location and weather callback lands on this
 * one shared instance.
 */
class LocationManager : AMapLocationListener, WeatherSearch.OnWeatherSearchListener {

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private var mContext: Context? = null
    /**
     * Replaced by each startLocation, then mutated in place by the location, live and forecast
     * callbacks, so one posted object can carry fields written by all three.
     */
    private var mWeatherLiveModel: WeatherLiveModel? = null
    private var mLocationChangeListener: LocationChangeListener? = null

    companion object {
        /** The same singleton, read as a property from Kotlin. */
        val instance: LocationManager
            @JvmName("instance") get() = getInstance()

        @Volatile
        private var sInstance: LocationManager? = null
        private const val EVENT_KEY_WEATHER = "event_key_weather"
        private const val EVENT_KEY_WEATHER_FORECAST = "event_key_forecast"

        @JvmStatic
        fun getInstance(): LocationManager {
            // The first unlocked read skips the lock once the instance exists. The second read
            // inside synchronized stops two threads that both saw null from each creating an
            // instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: LocationManager().also { sInstance = it }
            }
        }

        /**
         * Marks the privacy notice as shown and agreed for both the location and the search SDKs.
         * Both startLocation overloads call it before any client or WeatherSearch is created.
         */
        fun updatePrivacy(context: Context) {
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
        }

        /**
         * Only checks that the manifest map key is non-empty; nothing in this class calls it
         * before starting.
         */
        fun isPrepare(): Boolean {
            return ManifestUtils.getMapAppKey().isNotEmpty()
        }
    }

    /**
     * 启动定位（FragmentActivity 版本）
     */
    fun startLocation(activity: androidx.fragment.app.FragmentActivity) {
        updatePrivacy(activity)
        mContext = activity
        // A new model per start drops weather from the previous run, but TenantOwner keeps the old
        // object until a callback or a denial replaces it.
        mWeatherLiveModel = WeatherLiveModel()
        checkLocationPermission(activity)
    }

    /**
     * 启动定位（Fragment 版本）
     */
    fun startLocation(fragment: androidx.fragment.app.Fragment) {
        updatePrivacy(fragment.requireContext())
        mContext = fragment.requireContext()
        mWeatherLiveModel = WeatherLiveModel()
        checkLocationPermission(fragment)
    }

    /**
     * 检查定位权限（FragmentActivity 版本）
     */
    private fun checkLocationPermission(activity: androidx.fragment.app.FragmentActivity) {
        requestPermission(activity, "location") {
            onGranted {
                init(activity)
                // The safe call relies on init having just set the client; a client left from an
                // earlier start is reused as is.
                mLocationClient?.startLocation()
            }

            onDenied {
                // Denial stores an empty model but posts nothing on either bus key, so observers
                // keep their last value.
                TenantOwner.getInstance().weather= WeatherLiveModel()
            }
        }
    }

    /**
     * 检查定位权限（Fragment 版本）
     */
    private fun checkLocationPermission(fragment: androidx.fragment.app.Fragment) {
        requestPermission(fragment, "location"){
            onGranted {
                val context = fragment.requireContext()
                init(context)
                mLocationClient?.startLocation()
            }

            onDenied {
                TenantOwner.getInstance().weather= WeatherLiveModel()
            }
        }
    }

    /**
     * 初始化定位客户端
     */
    private fun init(context: Context) {
        // The client and its options are built once and reused until stopLocation nulls the
        // client.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(context).apply {
                setLocationListener(this@LocationManager)
            }

            mLocationOption = AMapLocationClientOption().apply {
                // With one-shot mode on, each startLocation yields at most one onLocationChanged
                // call.
                isOnceLocation = true // 只定位一次
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy // 高精度模式
                interval = 10000 // 定位间隔10秒
            }

            mLocationClient?.setLocationOption(mLocationOption)
            mLocationClient?.disableBackgroundLocation(true)
        }
    }

    /**
     * 检查是否有定位权限
     */
    fun isGrantedLocation(): Boolean {
        return isGrantedPermission("location")
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        mLocationClient?.apply {
            stopLocation()
            onDestroy()
        }
        // 已销毁的客户端不能再使用，下次启动时重新创建
        mLocationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // An errorCode of 0 is the only success case; a null fix or any nonzero code goes to the
        // else branch.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            // 回调给响应的监听
            mLocationChangeListener?.onLocationChange(aMapLocation)

            mWeatherLiveModel?.apply {
                province = aMapLocation.province
                city = aMapLocation.city
                district = aMapLocation.district
            }

            // 请求天气
            val cityName = aMapLocation.district
            // Weather is queried by district name rather than city.
            requestWeather(cityName)

            // 自动上报定位信息
            StatisticsManager.getInstance().trackerUserUpdate(
                listOf(AttModel.Location("${aMapLocation.longitude},${aMapLocation.latitude}"))
            )
        } else {
            // 定位失败时重置天气信息
            TenantOwner.getInstance().weather= WeatherLiveModel()
        }
    }

    /**
     * 请求天气信息
     */
    private fun requestWeather(cityName: String) {
        // 实况天气查询
        WeatherSearch(Utils.getApp().applicationContext).apply {
            // Both searches report to this instance asynchronously, and the live and forecast
            // results may arrive in either order.
            setOnWeatherSearchListener(this@LocationManager)
            query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_LIVE)
            searchWeatherAsyn()
        }

        // 预测天气查询
        WeatherSearch(Utils.getApp().applicationContext).apply {
            setOnWeatherSearchListener(this@LocationManager)
            query = WeatherSearchQuery(cityName, WeatherSearchQuery.WEATHER_TYPE_FORECAST)
            searchWeatherAsyn()
        }
    }

    override fun onWeatherLiveSearched(weatherLiveResult: LocalWeatherLiveResult?, code: Int) {
        // 1000 is the AMap search success code. Any other code or a null result is ignored,
        // leaving TenantOwner's weather unchanged.
        if (code == 1000 && weatherLiveResult != null) {
            weatherLiveResult.liveResult?.let { liveResult ->
                if (liveResult.weather.isNotEmpty()) {
                    // An empty weather string counts as no data, so nothing is stored or posted.
                    mWeatherLiveModel?.apply {
                        humidity = liveResult.humidity
                        temperature = liveResult.temperature
                        weather = liveResult.weather
                        windDirection = liveResult.windDirection
                        windPower = liveResult.windPower

                        // Stores the shared mutable model, not a copy, so a later forecast
                        // callback changes what TenantOwner already holds.
                        TenantOwner.getInstance().weather = this
                        val key = EVENT_KEY_WEATHER
                        LiveEventBus.get(key, WeatherLiveModel::class.java).post(this)
                    }
                }
            }
        }
    }

    override fun onWeatherForecastSearched(forecastResult: LocalWeatherForecastResult?, code: Int) {
        // Unlike the live callback, this one does not check the result code; it checks only for
        // null results.
        if (forecastResult != null) {
            // Only the first daily entry is used; an empty or null list stores and posts nothing.
            forecastResult.forecastResult?.let { forecast ->
                forecast.weatherForecast?.getOrNull(0)?.let { dailyForecast ->
                    mWeatherLiveModel?.apply {
                        nightTemp = dailyForecast.nightTemp
                        dayTemp = dailyForecast.dayTemp
                        dayWeather = dailyForecast.dayWeather
                        nightWeather = dailyForecast.nightWeather

                        TenantOwner.getInstance().weather = this
                        val key = EVENT_KEY_WEATHER_FORECAST
                        LiveEventBus.get(key, WeatherLiveModel::class.java).post(this)
                    }
                }
            }
        }
    }

    /**
     * 获取实况天气
     */
    fun getLiveWeather(): Observable<WeatherLiveModel> {
        // Fetching the same key returns the channel that onWeatherLiveSearched posts to.
        return LiveEventBus.get(EVENT_KEY_WEATHER, WeatherLiveModel::class.java)
    }

    /** 实况天气（定位页面观察） */
    val liveWeather: Observable<WeatherLiveModel>
        /**
         * The JVM name keeps this getter's signature from clashing with getLiveWeather().
         */
        @JvmName("liveWeatherOf") get() = getLiveWeather()

    /**
     * 获取预测天气
     */
    fun getForecastWeather(): Observable<WeatherLiveModel> {
        return LiveEventBus.get(EVENT_KEY_WEATHER_FORECAST, WeatherLiveModel::class.java)
    }


    /**
     * 设置定位变化监听器
     */
    fun setLocationChangeListener(listener: LocationChangeListener) {
        // Holds a single listener; a new call replaces the old one, and stopLocation leaves it
        // set.
        mLocationChangeListener = listener
    }
}
