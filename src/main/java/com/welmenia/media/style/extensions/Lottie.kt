/*
 * Switches a LottieAnimationView between playing an asset animation and showing a still drawable,
 * cancelling any playback first.
 */
package com.welmenia.media.style.extensions

import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView

/**
 * play 时播放 assets 里的动画 asset，否则停在静态图 idle
 */
fun LottieAnimationView.execute(asset: String, play: Boolean, @DrawableRes idle: Int) {
    if (play) {
        setAnimation(asset)
        playAnimation()
    } else {
        cancelAnimation()
        setImageResource(idle)
    }
}
