/*
 * Extends the cover video player with a bottom row of a current-time label, a SeekBar and a
 * total-time label laid over the player's bottom edge; the three views are public so callers fill
 * in the times and the progress.
 */
package com.welmenia.media.style.widget.gsyvideo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * 音频（广播、音频稿件）播放器：没有画面，底部是播放时间、进度与总时长
 */
class SampleAudioVideo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SampleCoverVideo(context, attrs) {
    val current = TextView(context)
    val progress = SeekBar(context)
    val total = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            addView(current)
            // Zero width with weight 1 lets the bar take all the width the two labels leave.
            addView(progress, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(total)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM))
    }
}
