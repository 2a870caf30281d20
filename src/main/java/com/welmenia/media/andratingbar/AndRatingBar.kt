/*
 * Wraps the platform rating-bar listener in a Kotlin lambda that receives this AndRatingBar with
 * its own type; setting a new listener replaces the old one.
 */
package com.welmenia.media.andratingbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** 星级评分条：评分变化时回调 (评分条, 星数, 是否用户操作) */
class AndRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatRatingBar(context, attrs) {

    fun setOnRatingChangeListener(listener: (AndRatingBar, Float, Boolean) -> Unit) =
        setOnRatingBarChangeListener { _, rating, fromUser -> listener(this, rating, fromUser) }
}
