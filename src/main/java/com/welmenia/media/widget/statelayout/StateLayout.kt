/*
 * StateConfig holds app-wide defaults: the placeholder layouts, the id of a retry control and a
 * hook run on each loading view. StateLayout shows either its own content children or one
 * placeholder per Status, inflating each placeholder on first use and keeping it in stateViews.
 * showLoading also runs the onRefresh block. Clicking the retry control in any placeholder calls
 * showLoading again, which closes the retry loop.
 */
package com.welmenia.media.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.welmenia.media.style.R

/**
 * 全局缺省页配置
 */
object StateConfig {
    @LayoutRes
    var loadingLayout: Int = R.layout.layout_state_loading

    @LayoutRes
    var emptyLayout: Int = R.layout.layout_state_empty

    @LayoutRes
    var errorLayout: Int = R.layout.layout_state_error

    /** 缺省页中点击后重新加载的控件 */
    var retryIds: Int = View.NO_ID

    var themeColor: Int = 0

    internal var onLoading: (View.(Any?) -> Unit)? = null

    fun onLoading(block: View.(Any?) -> Unit) {
        onLoading = block
    }
}

enum class Status { LOADING, EMPTY, ERROR, CONTENT }

/**
 * 缺省页容器：内容、加载中、空、错误四种状态；加载中时调用 onRefresh，空/错误页的重试控件重新加载
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var status: Status = Status.CONTENT
        private set
    private val stateViews = mutableMapOf<Status, View>()
    private var refresh: (StateLayout.(Any?) -> Unit)? = null

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit) = apply { refresh = block }

    @LayoutRes
    private var loadingLayout = 0

    /** 本页的加载中布局（骨架屏），代替全局的 */
    fun setLoadingLayout(@LayoutRes layout: Int) {
        loadingLayout = layout
        // Dropping the cached view makes the next showLoading inflate the new layout.
        stateViews.remove(Status.LOADING)?.let { removeView(it) }
    }

    fun showLoading(tag: Any? = null, refresh: Boolean = true) {
        show(Status.LOADING)
        // This runs after show, so the loading view already exists for the hook.
        stateViews[Status.LOADING]?.let { StateConfig.onLoading?.invoke(it, tag) }
        if (refresh) this.refresh?.invoke(this, tag)
    }

    fun showEmpty() = show(Status.EMPTY)

    fun showError() = show(Status.ERROR)

    fun showContent() = show(Status.CONTENT)

    private fun show(status: Status) {
        this.status = status
        // Any child not in stateViews, such as the children declared in XML, counts as content.
        val content = (0 until childCount).map { getChildAt(it) }.filter { it !in stateViews.values }
        content.forEach { it.visibility = if (status == Status.CONTENT) VISIBLE else GONE }
        if (status != Status.CONTENT && stateViews[status] == null) {
            val layout = when (status) {
                Status.LOADING -> if (loadingLayout != 0) loadingLayout else StateConfig.loadingLayout
                Status.EMPTY -> StateConfig.emptyLayout
                else -> StateConfig.errorLayout
            }
            val view = LayoutInflater.from(context).inflate(layout, this, false)
            // With retryIds left as View.NO_ID, findViewById returns null and no listener is set.
            view.findViewById<View>(StateConfig.retryIds)?.setOnClickListener { showLoading() }
            stateViews[status] = view
            addView(view)
        }
        // Only the placeholder for the current status stays visible; for CONTENT, all placeholders
        // are hidden.
        stateViews.forEach { (key, view) -> view.visibility = if (key == status) VISIBLE else GONE }
    }
}
