/*
 * Events a splash ad screen reports to its host, from showing and loading through closing or
 * clicking.
 */
package com.welmenia.media.main.ui.launcher

import com.welmenia.media.main.model.AdItem

/**
 * 开屏广告事件
 */
interface SplashAdListener {
    fun onSplashAdShown()

    fun onSplashAdLoaded()

    fun onSplashAdFailedToLoad()

    /** 倒计时结束或点了跳过 */
    fun onSplashAdClosed()

    fun onSplashAdClicked(ad: AdItem)
}
