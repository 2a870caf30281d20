package com.welmenia.media.editable

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 可清空的输入框
 */
class ClearEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
