/*
 * Shows a list of platform buttons, each with its icon above its name, in either a horizontal row
 * or a four-column grid. Builder collects the items and style values, and build() wraps that same
 * Builder instance. The adapter reads items and styles from it each time it creates or binds a
 * view. Either build*RecyclerView method sets the layout manager and then installs the adapter.
 * Each button is a plain TextView, and a tap reports the item's current adapter position.
 */
package com.welmenia.media.style.share

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/**
 * 一行平台按钮（图标在上、名称在下），点击时给出位置
 */
class ThirdPartyBuilder private constructor(private val builder: Builder) {

    class Item(val drawable: Drawable?, val title: String)

    class Builder {
        /**
         * Lists passed to add are appended in call order, and duplicates are kept. The list order
         * is the display order and the positions reported to action.
         */
        internal val items = mutableListOf<Item>()
        internal var drawablePadding = 0
        /**
         * This value is in sp and is applied with COMPLEX_UNIT_SP when each view is created.
         */
        internal var textSize = 12
        /**
         * The spacing is in px and becomes the start margin of every item except the first.
         */
        internal var spacing = 0
        internal var textColor = R.color.app_main_text_color_60.toColorInt()

        fun add(list: List<Item>) = apply { items.addAll(list) }
        fun drawablePadding(px: Int) = apply { drawablePadding = px }
        fun textSize(sp: Int) = apply { textSize = sp }
        fun spacing(px: Int) = apply { spacing = px }
        fun textColor(color: Int) = apply { textColor = color }
        fun build() = ThirdPartyBuilder(this)
    }

    fun buildInPageRecyclerView(recyclerView: RecyclerView, action: (position: Int) -> Unit) {
        // A non-reversed horizontal list, used for in-page rows.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        bind(recyclerView, action)
    }

    /** 弹窗中：每行 4 个 */
    fun buildDialogRecyclerView(recyclerView: RecyclerView, action: (position: Int) -> Unit) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        bind(recyclerView, action)
    }

    private fun bind(recyclerView: RecyclerView, action: (position: Int) -> Unit) {
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.items.size

            // Views are built in code with MarginLayoutParams, so the cast in onBindViewHolder
            // holds.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                compoundDrawablePadding = builder.drawablePadding
                setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize.toFloat())
                setTextColor(builder.textColor)
                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = builder.items[position]
                (holder.itemView as TextView).apply {
                    text = item.title
                    setCompoundDrawablesWithIntrinsicBounds(null, item.drawable, null, null)
                    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (position == 0) 0 else builder.spacing
                    // bindingAdapterPosition is read when the tap happens rather than the
                    // bind-time position, so the reported position stays correct if the list
                    // shifts.
                    throttleClick { action(holder.bindingAdapterPosition) }
                }
            }
        }
    }
}
