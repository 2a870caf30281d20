package com.welmenia.media.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 定位地点与天气（实况 + 当天预报）
 */
@Parcelize
data class WeatherLiveModel(
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var weather: String? = null,
    var temperature: String? = null,
    var humidity: String? = null,
    var windDirection: String? = null,
    var windPower: String? = null,
    var dayWeather: String? = null,
    var nightWeather: String? = null,
    var dayTemp: String? = null,
    var nightTemp: String? = null
) : Parcelable
