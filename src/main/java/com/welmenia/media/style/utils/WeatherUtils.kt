/*
 * Chooses a weather icon by substring checks on the description. It tints a mutated copy so the
 * shared resource drawable stays untinted elsewhere.
 */
package com.welmenia.media.style.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.R
import java.util.Calendar

/**
 * 天气图标：按天气描述（晴、云、雨、雪）选图，深色顶栏用灰色、浅色用白色
 */
object WeatherUtils {

    /** 6 点到 18 点为白天 */
    fun isDay(): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 6..17

    fun getWeatherIcon(isDark: Boolean, weatherType: String? = null): Drawable? {
        // Order matters: snow is checked before rain, so text containing both characters gets the
        // snow icon. Null or unmatched text falls back to sunny.
        val icon = when {
            weatherType == null -> R.mipmap.icon_weather_sunny
            weatherType.contains("雪") -> R.mipmap.icon_weather_snow
            weatherType.contains("雨") -> R.mipmap.icon_weather_rain
            weatherType.contains("云") || weatherType.contains("阴") -> R.mipmap.icon_weather_cloudy
            else -> R.mipmap.icon_weather_sunny
        }
        return icon.toDrawable()?.mutate()?.let {
            DrawableCompat.wrap(it).apply { DrawableCompat.setTint(this, if (isDark) Color.GRAY else Color.WHITE) }
        }
    }
}
