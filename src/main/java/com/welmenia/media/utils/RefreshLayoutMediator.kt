package com.welmenia.media.utils

import android.graphics.Color
import android.view.View
import androidx.core.widget.NestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.welmenia.media.extensions.applyAlpha

/**
 * 头图页：下拉时头图随之放大；上滑时标题栏由透明渐变为 titleBarColor，titleBarContainer 渐显
 */
class RefreshLayoutMediator(
    private val refreshLayout: SmartRefreshLayout,
    private val scrollView: NestedScrollView,
    private val header: View,
    private val titleBar: View,
    private val titleBarContainer: View?,
    private val titleBarColor: Int = Color.WHITE
) {
    private var showingHeader: Boolean? = null

    /** block 得到头图是否还露在标题栏下（true：头图上的浅色标题栏） */
    fun stretching(block: (Boolean) -> Unit) = apply {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                val scale = 1f + offset.toFloat() / this@RefreshLayoutMediator.header.height.coerceAtLeast(1)
                this@RefreshLayoutMediator.header.scaleX = scale
                this@RefreshLayoutMediator.header.scaleY = scale
            }
        })
        scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val range = (header.height - titleBar.height).coerceAtLeast(1)
            val fraction = (scrollY.toFloat() / range).coerceIn(0f, 1f)
            titleBarContainer?.alpha = fraction
            titleBar.setBackgroundColor(applyAlpha(titleBarColor, fraction))
            val showing = fraction < 1f
            if (showing != showingHeader) {
                showingHeader = showing
                block(showing)
            }
        }
    }
}
