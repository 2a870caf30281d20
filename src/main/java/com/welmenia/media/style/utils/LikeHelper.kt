/*
 * Shows a like button's starting state and, when liking is allowed, wires a click handler that
 * toggles the like through the API repository. build sets the icon, the formatted count and the
 * text color from the constructor values. Only if the global switch, canLike and canOperate are
 * all true does it call thumbsUpDownBuild. That method keeps the like flag and a numeric count in
 * closure variables that each API callback updates, so repeated clicks start from the latest state
 * rather than the constructor's. Each callback reports the new state to build's caller as an
 * EventLikeBean.
 */
package com.welmenia.media.style.utils

import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import android.widget.TextView
import android.view.View
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.model.EventLikeBean

/**
 * 点赞 互动 辅助构建类
 */
class LikeHelper(
    internal val activity: FragmentActivity?,
    internal val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    internal val isLike: Boolean,
    private val likeCount: String?,
    private val likeClickRootView: View?,
    internal val animImageView: LottieAnimationView?,
    internal val numTextView: TextView?,
    private val canOperate: Boolean = true,  //是否允许操作
    private val canLike: Boolean = true  //是否允许被点赞
) {

    fun build(black: ((EventLikeBean) -> Unit)) {
        animImageView?.setImageResource(
            if (isLike) R.mipmap.icon_plat_heart_shaped_followed_16 else R.mipmap.icon_plat_heart_shaped_add_16
        )
        val string = likeCount.formatNumberHandle()
        // A null or empty formatted count is shown as blank text.
        numTextView?.text = if (string.isNullOrEmpty()) "" else string
        numTextView?.setTextColor(if (isLike) R.color.color_E03131.toColorInt() else R.color.app_main_text_color_90.toColorInt())
        // If any of the three checks fails, the view is display-only and no click listener is set.
        if (Configuration.instance.globalCanLike() && canLike && canOperate) {
            // The count goes into the bean as a plain string, so 12 becomes "12" without
            // formatting.
            thumbsUpDownBuild { _like, count ->
                black.invoke(EventLikeBean(contentId, _like, count.toString()))
            }
        }
    }

    /**
     * 构建点赞
     */
    private fun thumbsUpDownBuild(action: (Boolean, Int) -> Unit) {
        var _like = isLike
        // A likeCount that is not a plain integer (for example an already formatted string) counts
        // as 0 here, as does null.
        var _count = likeCount?.toIntOrNull() ?: 0
        // A click does nothing when contentId is null.
        likeClickRootView?.onClick {
            contentId?.let {
                // The request sends the current _like, not the constructor's isLike, and the
                // callback's like argument becomes the new state.
                DefaultApiRepository.instance.updateLikeStatus(
                    activity,
                    it,
                    sourceName ?: "",
                    contentType,
                    isLike = _like,
                    action = { like, _ ->
                        _like = like
                        if (like) {
                            // With _count 12, a like makes 13. An unlike from 1 makes 0, which the
                            // label then shows as empty.
                            _count += 1
                        } else {
                            _count -= 1
                        }
                        numTextView?.text = if (_count > 0) _count.toString().formatNumberHandle() else ""

                        numTextView?.setTextColor((if (like) R.color.color_E03131.toColorInt() else R.color.app_main_text_color_90.toColorInt()))
                        if (like) {
                            // Liking plays the Lottie asset, while unliking only swaps back to the
                            // static outline icon.
                            animImageView?.setAnimation("lottie/attention.json")
                            animImageView?.playAnimation()
                            if (activity != null) {
                                // Points are added only on a like, and only when activity is
                                // non-null.
                                IntegralManager.addIntegralLike(activity, contentId)
                            }
                        } else {
                            animImageView?.setImageResource(R.mipmap.icon_plat_heart_shaped_add_16)
                        }
                        action.invoke(_like, _count)
                    })
            }
        }
    }
}
