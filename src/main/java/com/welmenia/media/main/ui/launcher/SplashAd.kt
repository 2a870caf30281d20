/*
 * Shows the launch-screen ad. Unless this is the first install, it loads the ad list through the
 * view model, tells the listener whether loading failed or ads are shown, queues the images for
 * download and plays them in an auto-looping banner the user cannot swipe. A per-second timer, a
 * page-change listener and the skip and info click handlers all receive this object, which gives
 * them its activity, listener, views and timer.
 */
package com.welmenia.media.main.ui.launcher

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drake.net.time.Interval
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.ui.adapter.AdvertisementAdapter
import com.welmenia.media.main.utils.DownloadAdWorkerUtils
import com.welmenia.media.main.viewmodels.LauncherViewModel
import com.welmenia.media.utils.TenantOwner
import com.welmenia.media.widget.FadePageTransformer
import com.youth.banner.Banner
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 开屏广告
 */
class SplashAd(
    internal val activity: AppCompatActivity,
    private val viewModel: LauncherViewModel,
    internal val listener: SplashAdListener,
    internal val banner: Banner<*, *>,
    internal val skipView: TextView,
    private val jumpAdInfoView: View,
    internal val adMarkView: View,
) {

    /**
     * Stays null until the ad list has loaded and the countdown has started.
     */
    internal var interval: Interval? = null

    fun startAd() {
        // 初次安装不显示广告
        if (TenantOwner.getInstance().isInitialInstall) {
            listener.onSplashAdFailedToLoad()
            return
        }

        // Runs in the activity's lifecycle scope, so the request and the setup below are cancelled
        // if the activity is destroyed first.
        activity.lifecycleScope.launch {
            val result = viewModel.getAdvertisementList()
            if (result == null) {
                listener.onSplashAdFailedToLoad()
                return@launch
            }
            listener.onSplashAdShown()
            // A result with no list still counts as shown and yields an empty banner.
            val adList = result.voList ?: emptyList()
            val adUrlList =
                adList.mapNotNull { it.imageUrl }
            DownloadAdWorkerUtils.enqueue(activity, adUrlList)
            val adapter = AdvertisementAdapter(
                activity,
                adList
            )
            banner.apply {
                isAutoLoop(true)
                setUserInputEnabled(false)
                // The banner takes milliseconds, so an intervalTime() of 5 becomes 5000 ms per
                // page.
                setLoopTime(result.intervalTime() * 1000)
                addPageTransformer(FadePageTransformer())
                (this as Banner<AdItem, AdvertisementAdapter>).setAdapter(adapter)
                addOnPageChangeListener(
                    AdPageChangeListener(adapter, this@SplashAd, result)
                )
                start()
            }
            // Only the first ad decides whether the ad mark shows; a null flag or an empty list
            // hides it.
            adMarkView.visibility = if (adList.getOrNull(0)?.isAdvertisement == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // 每秒一次，从广告展示时长倒计时
            interval = Interval(1, 1, TimeUnit.SECONDS, result.intervalTime())
                .life(activity)
                .subscribe(SplashAdSubscribe(this@SplashAd))
                .finish(SplashAdFinish(adList, this@SplashAd))
                .start()
            skipView.throttleClick(action = SplashAdSkipClick(result, this@SplashAd))
            jumpAdInfoView.throttleClick(action = SplashAdInfoClick(adapter, this@SplashAd))
        }
    }
}
