package com.welmenia.media.editable

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 密码输入框
 */
class AHideClearEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
