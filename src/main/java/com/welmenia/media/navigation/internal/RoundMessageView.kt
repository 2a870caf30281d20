/*
 * Red oval badge with white 10sp text, hidden at first. setMessageNumber and setHasMessage both
 * overwrite the text and visibility, so the later call decides what shows.
 */
package com.welmenia.media.navigation.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 未读消息角标：数字（超过 99 显示 99+）或小红点
 */
class RoundMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
        }
        visibility = GONE
    }

    fun setMessageNumber(number: Int) {
        // Example: 150 shows 99+ and 7 shows 7; 0 or a negative count hides the badge.
        text = if (number > 99) "99+" else number.toString()
        visibility = if (number > 0) VISIBLE else GONE
    }

    fun setHasMessage(hasMessage: Boolean) {
        // Empty text leaves only the red oval, a plain dot.
        text = ""
        visibility = if (hasMessage) VISIBLE else GONE
    }
}
