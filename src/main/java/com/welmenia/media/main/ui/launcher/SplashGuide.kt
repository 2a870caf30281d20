/*
 * Shows the first-run guide pages in a banner the user swipes by hand. When the guide was already
 * completed or there are no pages, it hands control straight to the listener instead.
 */
package com.welmenia.media.main.ui.launcher

import com.welmenia.media.main.ui.adapter.GuideAdapter
import com.welmenia.media.utils.ResourcesCompat
import com.welmenia.media.utils.TenantOwner
import com.youth.banner.Banner

/**
 * 新手指引
 */
class SplashGuide(
    private val banner: Banner<*, *>,
    private val listener: GuideListener,
) {

    fun start() {
        val guideList = ResourcesCompat.getLauncherGuideList()
        if (TenantOwner.getInstance().guideState || guideList.isEmpty()) {
            listener.onGuideNext()
            return
        }
        listener.onGuideShown()
        val adapter = GuideAdapter(guideList)
        banner.apply {
            isAutoLoop(false)
            (this as Banner<Int, GuideAdapter>).setAdapter(adapter)
            setUserInputEnabled(true)
            // Only a click on the last page finishes the guide: it records the guide as seen, so
            // later launches skip it, then moves on.
            setOnBannerListener { data, position ->
                if (position == guideList.lastIndex) {
                    TenantOwner.getInstance().guideState = true
                    listener.onGuideNext()
                }
            }
        }
    }

    interface GuideListener {

        fun onGuideShown()

        fun onGuideNext()
    }

}
