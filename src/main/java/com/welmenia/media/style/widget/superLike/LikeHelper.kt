/*
 * LikeHelper turns taps, long presses and releases on a view into likes, an animation and a
 * refreshed count. A tap adds one like and sends it right away. A long press starts a runnable
 * that adds one like on every tick. When the finger lifts, the touch listener stops the runnable
 * and sends the total from that press. The constructor binds these events. After that, initView
 * supplies the icon, the count text and the starting state, and setUpdateHelper supplies the
 * committer. Until setUpdateHelper is called, likes are shown on screen but never sent.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.R
import com.welmenia.media.style.extensions.formatNumberHandle
import com.welmenia.media.style.ui.popup.withLogin

class LikeHelper(
    private val context: Context?,
    private val clickView: View,
    window: Window? = null,
) {

    companion object {
        /**
         * MAX_LIKE_TIME caps the ticks in one long press. DELAY_TIME is the number of milliseconds
         * between ticks, so the cap is reached after about 99.9 seconds of holding.
         */
        const val MAX_LIKE_TIME = 999
        const val DELAY_TIME: Long = 100
    }

    // 点赞图标
    private var mLikeView: ImageView? = null

    // 红心数量
    private var mLikeNumberView: TextView? = null

    // +1 动画
    private val animationView = LikeAnimationLayout(window ?: context?.getActivity()?.window)

    // 是否点赞
    private var mIsLiked: Boolean? = null

    // 点赞数量
    internal var mLikeCount: Int? = null

    // 栏目类型
    private var mType = 0


    // 是否显示点赞文字
    private var mShowLikeText = false

    // 长按触发
    internal var isLongClick = false

    // 点赞提交
    internal var mLPHelper: LikeUpdateHelper? = null

    // 连击次数
    private var mRepeatCount = 0

    // 延迟发送
    internal val mHandler = Handler(context?.mainLooper!!)
    /**
     * Each tick adds one like, redraws the count and schedules the next tick. Ticks stop once
     * mRepeatCount reaches 999 or the finger lifts.
     */
    internal val mRunnable = object : Runnable {
        override fun run() {
            // +1
            updateUiState()
            // 刷新红心数量
            invalidateView()
            // 连击次数+1
            mRepeatCount += 1
            if (mRepeatCount < MAX_LIKE_TIME) mHandler.postDelayed(this, DELAY_TIME)
        }
    }

    /**
     * Binds events with liking allowed. Calling initEvent(false) later replaces the click and
     * long-click handlers with empty ones.
     */
    init {
        initEvent()
    }

    fun initView(type: Int, isLiked: Boolean?, likeCount: Int?, imgView: ImageView, numTextView: TextView, showLikeText: Boolean = false) {
        mType = type
        mIsLiked = isLiked
        mLikeCount = likeCount
        mLikeView = imgView
        mLikeNumberView = numTextView
        mShowLikeText = showLikeText
        invalidateView()
    }


    /**
     * 绑定单击、长按和抬起事件
     * 不允许点赞时只绑定空的点击事件
     */
    fun initEvent(canLike: Boolean = true) {
        // The empty handlers replace any earlier bindings, so when liking is switched off globally
        // or for this item, clicks do nothing.
        if (!Configuration.instance.globalCanLike() || !canLike) {
            clickView.onClick {
            }
            clickView.onLongClick {
            }
            return
        }
        // A tap raises the count and sends one like with no repeat count. The count it sends
        // already includes that like.
        clickView.onClick {
            withLogin(context?.getActivity()) {
                updateUiState()
                invalidateView()
                isLongClick = false
                // 单击触发+1
                mLPHelper?.commit(null, mLikeCount ?: 0)
            }
        }
        clickView.onLongClick(includeTouch = true) {
            withLogin(context?.getActivity()) {
                // 长按连续点赞
                isLongClick = true
                // The first tick runs right away, not after DELAY_TIME.
                mHandler.post(mRunnable)
            }
        }
        // Returning false lets the click and long-click detection still receive every event.
        clickView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_CANCEL ||
                event.action == MotionEvent.ACTION_OUTSIDE
            ) {
                // 释放
                animationView.release()
                mHandler.removeCallbacks(mRunnable)
                // 提交长按累计的点赞
                if (isLongClick && mRepeatCount > 0) {
                    mLPHelper?.commit(mRepeatCount, mLikeCount ?: 0)
                }
                // Resets the tick count so the next long press starts from zero. isLongClick stays
                // true until the next tap.
                mRepeatCount = 0
            }
            // 不消费事件
            false
        }
    }

    /**
     * 更新策略
     */
    fun setUpdateHelper(likeUpdateHelper: LikeUpdateHelper) {
        mLPHelper = likeUpdateHelper
    }

    /**
     * 更新UI的交互展示
     */
    internal fun updateUiState() {
        val location = clickView.getLikeXY()
        animationView.showLike(location[0], location[1])
        // A null count counts as 0, so the first like shows 1.
        mLikeCount = (mLikeCount ?: 0) + 1// 红心数量+1
        mIsLiked = true
    }

    /**
     * 刷新点赞数量、文字颜色和图标
     */
    internal fun invalidateView() {
        val number = mLikeCount?.toString()?.formatNumberHandle()
        // If the formatted number is null or empty, the view shows the thumbs-up text when
        // showLikeText is set, and otherwise shows nothing.
        mLikeNumberView?.text = number.takeIf { !it.isNullOrEmpty() } ?: run {
            if (mShowLikeText) context?.getString(R.string.txt_thumbs_up) else ""
        }
        // The colour and icon depend on the column type and the liked state, and a null liked
        // state counts as not liked.
        mLikeNumberView?.setTextColor(getTextColor(mType, mIsLiked ?: false))
        mLikeView?.let { imageLoaderOf().loadImage(it, getDrawableId(mType, mIsLiked ?: false)) }
    }
}
