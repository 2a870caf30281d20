/*
 * Must be fed from a RecyclerView scroll listener. onScroll records how many items are visible and
 * checks the current player. When scrolling stops, onScrollStateChanged uses that count.
 */
package com.welmenia.media.style.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 列表自动播放：滚动停下时播放第一个完整露出的视频（playerId 为列表项中播放器的 id），
 * 正在播放的视频滑出屏幕时释放
 */
class ScrollCalculatorHelper(private val playerId: Int) {

    private var visibleCount = 0

    fun onScroll(visibleCount: Int) {
        this.visibleCount = visibleCount
        val playing = GSYVideoManager.instance().playing ?: return
        val rect = Rect()
        // getLocalVisibleRect returns false once the view is fully off screen. Release also
        // happens when less than half is visible, for example 120 of 300 px.
        if (!playing.getLocalVisibleRect(rect) || rect.height() < playing.height / 2) GSYVideoManager.releaseAllVideos()
    }

    fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // Only the first visibleCount children are checked, and at least one. The first child
        // whose full height is visible wins, and an already playing player is not restarted.
        for (i in 0 until minOf(recyclerView.childCount, visibleCount.coerceAtLeast(1))) {
            val player = recyclerView.getChildAt(i)?.findViewById<StandardGSYVideoPlayer>(playerId) ?: continue
            val rect = Rect()
            if (player.getLocalVisibleRect(rect) && rect.height() == player.height) {
                if (player.currentState != StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) player.startPlayLogic()
                return
            }
        }
    }
}
