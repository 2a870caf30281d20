/*
 * Draws the current month as a seven-column grid. Leading empty cells push day 1 under its
 * weekday, and each day then gets one fixed-size cell. Every setter stores its value and calls
 * draw, which removes all children and rebuilds the grid, so the latest values win whatever the
 * call order. Marked days are found by comparing date fields, and a mark takes precedence over
 * today's outline.
 */
package com.welmenia.media.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView

/**
 * 月历：当月的日子按星期排成七列（周日起），标记日以其颜色填充，今天以选中色描边
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    /**
     * Captured once at construction and never updated here, so curYear, curMonth, curDay and the
     * drawn month stay fixed for this view's life.
     */
    private val today = java.util.Calendar.getInstance()
    val curYear get() = today.get(java.util.Calendar.YEAR)
    /**
     * Adds 1 because the MONTH field is zero-based, so this yields 1 to 12, which is the range
     * compared against each marked day's month.
     */
    val curMonth get() = today.get(java.util.Calendar.MONTH) + 1
    val curDay get() = today.get(java.util.Calendar.DAY_OF_MONTH)

    private var schemes: Map<String, Calendar> = emptyMap()
    private var selectedColor = 0
    private var selectedTextColor = android.graphics.Color.WHITE
    private var schemeColor = 0

    /**
     * Runs after the property initializers above, so draw already sees today, the empty scheme map
     * and the default colors. Placed before them, draw would read uninitialized fields.
     */
    init {
        columnCount = 7
        draw()
    }

    /** 只显示当月 */
    fun setOnlyCurrentMode() = draw()

    fun setSelectedColor(selectedThemeColor: Int, selectedTextColor: Int, selectedLunarTextColor: Int) {
        selectedColor = selectedThemeColor
        this.selectedTextColor = selectedTextColor
        draw()
    }

    fun setSchemeColor(schemeColor: Int, schemeTextColor: Int, schemeLunarTextColor: Int) {
        this.schemeColor = schemeColor
        draw()
    }

    /** 标记日，键为 Calendar.toString() */
    fun setSchemeDate(map: Map<String, Calendar>) {
        schemes = map
        draw()
    }

    fun scrollToCurrent() = draw()

    private fun draw() {
        removeAllViews()
        val first = (today.clone() as java.util.Calendar).apply { set(java.util.Calendar.DAY_OF_MONTH, 1) }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, which gives 0 to 6 blank cells. A month whose
        // first day is a Wednesday (4) gets 3 blanks.
        val blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1
        // Converts 40 dp to pixels: at density 2.0 each cell is 80 px square.
        val size = (40 * resources.displayMetrics.density).toInt()
        repeat(blanks) { addView(TextView(context), LayoutParams().apply { width = size; height = size }) }
        for (day in 1..today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
            val cell = TextView(context).apply {
                text = day.toString()
                gravity = Gravity.CENTER
                // Map keys are ignored. The first value in iteration order whose year, month and
                // day equal this cell wins, and entries for other months never match.
                val marked = schemes.values.firstOrNull { it.day == day && it.month == curMonth && it.year == curYear }
                if (marked != null) {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        // A nonzero per-day color overrides the view-wide scheme color.
                        setColor(if (marked.schemeColor != 0) marked.schemeColor else schemeColor)
                    }
                    setTextColor(selectedTextColor)
                } else if (day == curDay) {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        // The stroke width truncates the density, so at 2.75 the outline is 2 px.
                        setStroke((resources.displayMetrics.density).toInt(), selectedColor)
                    }
                }
            }
            addView(cell, LayoutParams().apply { width = size; height = size })
        }
    }
}
