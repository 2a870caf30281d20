/*
 * Callbacks that wire the splash ad countdown and buttons to a SplashAd. Each tick updates the
 * skip label, and the finish block stops the banner and reports the close. Skip and detail clicks
 * end the countdown before notifying the listener. When skip is pressed during a running
 * countdown, it only stops the countdown and leaves the single onSplashAdClosed to the finish
 * block.
 */
package com.welmenia.media.main.ui.launcher

import android.view.View
import com.drake.net.time.Interval
import com.welmenia.media.main.R
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.model.AdModel
import com.welmenia.media.main.ui.adapter.AdvertisementAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * 倒计时每秒更新跳过按钮上的剩余秒数
 */
internal class SplashAdSubscribe(private val splashAd: SplashAd) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, count: Long) {
        // count is the value handed over by the ticking Interval, formatted into main_skip_count.
        splashAd.skipView.text = splashAd.activity.getString(R.string.main_skip_count, count)
    }
}

/**
 * 倒计时结束：关闭广告
 */
internal class SplashAdFinish(private val adList: List<AdItem>, private val splashAd: SplashAd) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, count: Long) {
        splashAd.banner.stop()
        splashAd.listener.onSplashAdClosed()
    }
}

/**
 * 跳过：停止倒计时并关闭广告
 */
internal class SplashAdSkipClick(private val result: AdModel, private val splashAd: SplashAd) : (View) -> Unit {
    override fun invoke(view: View) {
        val interval = splashAd.interval
        // With no countdown, or one that has already ended, nothing else will report the close, so
        // it is reported here.
        if (interval != null && interval.running) {
            // stop runs the finish block, which closes the ad once
            interval.stop()
        } else {
            splashAd.listener.onSplashAdClosed()
        }
    }
}

/**
 * 查看详情：当前页的广告有跳转时停止倒计时并打开
 */
internal class SplashAdInfoClick(
    private val adapter: AdvertisementAdapter,
    private val splashAd: SplashAd
) : (View) -> Unit {
    override fun invoke(view: View) {
        // With no ad at the banner's current item, the click does nothing.
        val ad = adapter.getRealData(splashAd.banner.currentItem) ?: return
        // Ads without a jumpType have nothing to open, so the countdown keeps running.
        if (ad.jumpType.isNullOrEmpty()) return
        splashAd.interval?.cancel()
        splashAd.banner.stop()
        splashAd.listener.onSplashAdClicked(ad)
    }
}

/**
 * 翻页时按当前广告显示"广告"标识
 */
internal class AdPageChangeListener(
    private val adapter: AdvertisementAdapter,
    private val splashAd: SplashAd,
    private val result: AdModel
) : OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Hidden when isAdvertisement is false or null; only ads marked true show the label.
        splashAd.adMarkView.visibility =
            if (adapter.getData(position)?.isAdvertisement == true) View.VISIBLE else View.GONE
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

/**
 * JWT 载荷中的过期时间（秒）
 */
internal data class TokenInfo(val exp: Long?)
