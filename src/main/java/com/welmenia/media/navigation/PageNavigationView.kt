/*
 * Builds a horizontal bottom navigation bar and keeps one of its items selected. custom returns a
 * CustomBuilder whose build clears the bar, adds the collected items with equal weight and hands
 * them to a NavigationController. The controller wires item clicks, selects the first item without
 * notifying, and moves an attached ViewPager2 along with each selection. The controller reads the
 * view's listener at each event, so setTabSelectedListener works before or after build.
 */
package com.welmenia.media.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.welmenia.media.navigation.item.BaseTabItem
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener

/**
 * 底部导航栏：一行等分的导航项
 */
class PageNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    internal var listener: OnTabItemSelectedListener? = null

    init {
        orientation = HORIZONTAL
    }

    fun setTabSelectedListener(listener: OnTabItemSelectedListener) {
        this.listener = listener
    }

    fun custom() = CustomBuilder(this)

    class CustomBuilder internal constructor(private val view: PageNavigationView) {
        private val items = mutableListOf<BaseTabItem>()
        private var adaptTheme: (Int) -> Boolean = { false }

        fun addItem(item: BaseTabItem) = apply { items.add(item) }

        /** 选中第 index 项时导航栏是否用深色主题 */
        fun adaptTheme(block: (index: Int) -> Boolean) = apply { adaptTheme = block }

        fun build(): NavigationController {
            view.removeAllViews()
            // Width 0 with weight 1 splits the width evenly: four items on a 1080 px bar get 270
            // px each.
            items.forEach { view.addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
            return NavigationController(view, items, adaptTheme)
        }
    }
}

/**
 * 导航项选中控制：点击选中、与 ViewPager2 联动
 */
class NavigationController internal constructor(
    private val view: PageNavigationView,
    private val items: List<BaseTabItem>,
    private val adaptTheme: (Int) -> Boolean
) {
    /**
     * -1 means nothing is chosen yet, so the first setSelect never counts as a repeat.
     */
    var selected = -1
        private set
    private var pager: ViewPager2? = null

    init {
        items.forEachIndexed { index, item -> item.setOnClickListener { setSelect(index, true) } }
        if (items.isNotEmpty()) setSelect(0, false)
    }

    val itemCount: Int get() = items.size

    fun getItemTitle(index: Int) = items[index].getTitle()

    /** 选中第 index 项；listener 为 true 时通知 OnTabItemSelectedListener */
    fun setSelect(index: Int, listener: Boolean = true) {
        // Out-of-range indexes, and any index when there are no items, are ignored.
        if (index !in items.indices) return
        // A tap on the current item reports onRepeat and leaves the items as they are.
        if (index == selected) {
            if (listener) view.listener?.onRepeat(index)
            return
        }
        val old = selected
        selected = index
        val dark = adaptTheme(index)
        items.forEachIndexed { i, item -> item.setChecked(i == index, dark) }
        pager?.setCurrentItem(index, false)
        if (listener) view.listener?.onSelected(index, old)
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        pager = viewPager
        // A pager attached after build jumps to the item already chosen.
        if (selected >= 0) viewPager.setCurrentItem(selected, false)
    }

    fun setMessageNumber(index: Int, number: Int) = items.getOrNull(index)?.setMessageNumber(number)

    fun setHasMessage(index: Int, hasMessage: Boolean) = items.getOrNull(index)?.setHasMessage(hasMessage)
}
