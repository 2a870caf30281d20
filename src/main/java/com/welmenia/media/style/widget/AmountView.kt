/*
 * Shows a minus label, a numeric EditText and a plus label. The buttons and setMaxValue all go
 * through setDefaultValue, which writes a value clamped to 1..maxValue into the field. Every text
 * change then either clamps a value above the maximum or reports the current amount to onChange,
 * so typed and clicked changes reach the listener the same way.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/**
 * 数量选择：减、数量输入、加；数量在 0（输入中）与最大值之间
 */
class AmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * With no maximum set, Int.MAX_VALUE lets any amount through.
     */
    private var maxValue = Int.MAX_VALUE
    private var onChange: ((Int) -> Unit)? = null
    val amountInput = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        setText("1")
    }

    /** 当前数量 */
    val currentAmount: Int get() = amountInput.text.toString().toIntOrNull() ?: 0

    init {
        gravity = Gravity.CENTER_VERTICAL
        // At 1 the minus gives 0, which setDefaultValue raises back to 1.
        addView(button("-") { setDefaultValue(currentAmount - 1) })
        addView(amountInput, LayoutParams((56 * resources.displayMetrics.density).toInt(), LayoutParams.WRAP_CONTENT))
        addView(button("+") { setDefaultValue(currentAmount + 1) })
        amountInput.doAfterTextChanged {
            // Rewriting an over-limit value fires this listener again with the clamped text, so
            // with a maximum of 10 typing 12 makes onChange see 10, not 12; an empty field reports
            // 0.
            if (currentAmount > maxValue) setDefaultValue(maxValue) else onChange?.invoke(currentAmount)
        }
    }

    private fun button(label: String, click: () -> Unit) = TextView(context).apply {
        text = label
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        setOnClickListener { click() }
    }

    fun setMaxValue(max: Int) {
        maxValue = max
        // Lowering the maximum below the current amount rewrites the field at once.
        if (currentAmount > max) setDefaultValue(max)
    }

    /** 设为 value（至少 1，至多最大值） */
    fun setDefaultValue(value: Int) {
        // The lower bound is applied first, so with maxValue 0 the field gets 0.
        amountInput.setText(value.coerceAtLeast(1).coerceAtMost(maxValue).toString())
    }

    fun setOnAmountChange(block: (Int) -> Unit) {
        onChange = block
    }

    fun clearAmountFocus() = amountInput.clearFocus()
}
