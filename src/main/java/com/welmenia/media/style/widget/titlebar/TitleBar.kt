/*
 * Wires a TitleBarMultiLayout's inflated views to the callbacks stored in a TitleBarDsl.
 * SkinTheme.isTopDark() picks dark or white icons, and customStyle decides which optional areas
 * show. bindLayout runs the DSL block first, so every callback is stored before any view is
 * touched. It then queues the view setup through onLayoutInflater, which finds each view by id;
 * the safe casts skip any view that is missing or of another type. Weather is drawn once from the
 * tenant's stored value, then through viewWeather each time the forecast LiveData emits while the
 * fragment's view lifecycle is active.
 */
package com.welmenia.media.style.widget.titlebar

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.global.LanguageUse
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.style.R
import com.welmenia.media.style.model.TopNavigationModel
import com.welmenia.media.style.utils.WeatherUtils
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout

fun TitleBarMultiLayout.bindLayout(
    fragment: Fragment,
    customStyle: Int,
    customEntity: TopNavigationModel? = null,
    dsl: TitleBarDsl.() -> Unit
) {
    // Callbacks are stored before the layout work is queued. Each click reads its field at click
    // time through ?.invoke, so a callback that was never set makes that click do nothing.
    val titleBarDsl = TitleBarDsl()
    dsl.invoke(titleBarDsl)
    onLayoutInflater { _ ->
        val weatherIconView = findViewById<View>(R.id.weather_icon) as? AppCompatImageView
        val weatherDegreesView = findViewById<View>(R.id.weather_degrees) as? AppCompatTextView
        val logoView = findViewById<View>(R.id.logo) as? AppCompatImageView
        val positionView = findViewById<View>(R.id.position) as? AppCompatImageView
        val searchIconView = findViewById<View>(R.id.search_icon) as? AppCompatImageView
        // isDark is read once for this binding and captured by every click handler and by the
        // weather observer, so a later theme change is not picked up by views bound here.
        val isDark = SkinTheme.isTopDark()
        //初始化搜索
        (findViewById<View>(R.id.search) as? LinearLayoutCompat)?.apply {
            this.throttleClick {
                titleBarDsl.onSearch?.invoke()
            }
            searchIconView?.setImageResource(if (isDark) R.mipmap.icon_com_search_24 else R.mipmap.icon_com_search_24_white)
        }

        (findViewById<View>(R.id.mine) as? AppCompatImageView)?.apply {
            //初始化”我的“
            this.setImageResource(if (isDark) R.mipmap.icon_com_mine_top else R.mipmap.icon_com_mine_top_white)
            this.throttleClick {
                titleBarDsl.onAccount?.invoke()
            }
        }

        (findViewById<View>(R.id.logo_root) as? LinearLayoutCompat)?.apply {
            //初始化 logo
            positionView?.setImageResource(
                if (isDark) R.mipmap.icon_com_position_gray_16
                else R.mipmap.icon_com_position_white_16
            )
            SkinTheme.setLogo(logoView, SkinTheme.LogoType.TITLE_BAR, isDark)
            this.throttleClick {
                titleBarDsl.onLocation?.invoke()
            }
        }


        //初始化天气
        (findViewById<View>(R.id.weather_root) as? LinearLayoutCompat)?.apply {
            // Only customStyle 1 shows the weather area. The click handler and the observer below
            // are still registered for other styles, so the hidden weather views keep being
            // updated.
            this.visibility = if (customStyle == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            this.throttleClick {
                titleBarDsl.onWeather?.invoke()
            }
            weatherDegreesView?.setTextColor(
                SkinTheme.topFontColor()
            )
            // Draws the tenant's last known weather right away, so the bar is filled before the
            // forecast LiveData emits; a null value shows the placeholder.
            viewWeather(
                context = fragment.requireContext(),
                isDark,
                TenantOwner.instance.weather,
                weatherDegreesView,
                weatherIconView
            )
            // Observing with viewLifecycleOwner stops updates when the fragment's view is
            // destroyed. It also requires the fragment's view to exist when this code runs.
            LocationManager.instance.getForecastWeather()
                .observe(fragment.viewLifecycleOwner) { weather: WeatherLiveModel? ->
                    viewWeather(
                        context = fragment.requireContext(),
                        isDark,
                        weather,
                        weatherDegreesView,
                        weatherIconView
                    )
                }
        }
        //初始化右侧可定制按钮
        (findViewById<View>(R.id.custom_access_view) as? AppCompatImageView)?.apply {
            // customStyle picks the right-hand button: 2 newspaper, 3 publish, 4 scan, 5 language
            // toggle. Any other value, including 1, which uses the weather area instead, makes it
            // INVISIBLE, so it still takes up space.
            when (customStyle) {
                2 -> {//媒体号
                    this.visibility = View.VISIBLE
                    this.setImageResource(if (isDark) R.mipmap.icon_com_newspaper_24 else R.mipmap.icon_com_newspaper_24_white)
                    this.throttleClick {
                        titleBarDsl.onNewsPaper?.invoke()
                    }
                }
                3 -> {//发布
                    this.visibility =
                        if (customEntity?.publishMenuList.isNullOrEmpty()) {
                            View.INVISIBLE
                        } else {
                            View.VISIBLE
                        }
                    // The icon comes from the entity's dark or light URL, not from a bundled
                    // resource.
                    imageLoaderOf().loadImage(
                        this,
                        if (isDark) {
                            customEntity?.blackIconUrl
                        } else {
                            customEntity?.whiteIconUrl
                        }
                    )
                    this.throttleClick {
                        titleBarDsl.onPublish?.invoke(
                            this,
                            customEntity?.publishMenuList ?: emptyList()
                        )
                    }
                }
                4 -> {//扫一扫
                    this.visibility = View.VISIBLE
                    this.setImageResource(
                        if (isDark) R.mipmap.icon_com_scan_black_24
                        else R.mipmap.icon_com_scan_white_24
                    )
                    this.throttleClick {
                        titleBarDsl.onScan?.invoke()
                    }
                }
                5 -> {//海外版切换语言
                    this.visibility = View.VISIBLE
                    // isHw compares the configured tenant with a fixed value and picks the hw or
                    // zw icon. The same comparison decides the requested language on click.
                    val isHw = GlobalConfig.instance.tenant == "YTMyMDA="
                    this.setImageResource(
                        when {
                            !isDark -> {
                                if (isHw) R.mipmap.icon_com_toggle_hw_white_24
                                else R.mipmap.icon_com_toggle_zw_white_24
                            }
                            else -> {
                                if (isHw) R.mipmap.icon_com_toggle_hw_24
                                else R.mipmap.icon_com_toggle_zw_24
                            }
                        }
                    )
                    this.throttleClick {
                        // Asks to switch to the other language. The matching tenant requests
                        // TO_CHINESE and any other tenant requests TO_TIBETAN. The tenant is read again at
                        // click time.
                        titleBarDsl.onLanguageChange?.invoke(
                            if (GlobalConfig.instance.tenant == "YTMyMDA=") LanguageUse.TO_CHINESE else LanguageUse.TO_TIBETAN
                        )
                    }
                }
                else -> {//隐藏
                    this.visibility = View.INVISIBLE
                }
            }
        }
    }
}

/**
 * Fills the temperature text and weather icon from a model, and makes the degrees view VISIBLE in
 * both branches. The text is nightTemp then dayTemp, so "3" and "12" give "3-12℃". A null or empty
 * value on either side gives "-℃".
 */
private fun viewWeather(
    context: Context,
    isDark: Boolean,
    model: WeatherLiveModel?,
    degreesView: TextView?,
    weatherIconView: ImageView?
) {
    if (model != null) {//天气xx℃
        degreesView?.visibility = View.VISIBLE
        val min = model.nightTemp
        val max = model.dayTemp
        if (min.isNullOrEmpty() || max.isNullOrEmpty()) {
            degreesView?.text = "-℃"
        } else {
            degreesView?.text = "${min}-${max}℃"
        }
        //设置天气图标
        val weatherType = if (WeatherUtils.isDay()) {
            model.dayWeather
        } else {
            model.nightWeather
        }
        val drawable = WeatherUtils.getWeatherIcon(isDark, weatherType)
        if (drawable != null) {
            weatherIconView?.setImageDrawable(drawable)
        }
    } else {
        degreesView?.visibility = View.VISIBLE
        degreesView?.text = "-℃"
        //设置默认天气图标
        val drawable = WeatherUtils.getWeatherIcon(isDark)
        if (drawable != null) {
            weatherIconView?.setImageDrawable(drawable)
        }
    }
}
