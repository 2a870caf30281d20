/*
 * Binds LiveData and a BaseViewModel's state streams to StateLayout and SmartRefreshLayout.
 * Pull-to-refresh, load-more and the state layout's retry each call the view model's refresh or
 * loadMore. In return, the view model's empty, error, paging and finish signals drive both
 * layouts. Call bindRefreshState once per owner, since every call adds new observers.
 */
package com.welmenia.media.style.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.widget.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

fun <T> LiveData<T>.observe(owner: LifecycleOwner, stateLayout: StateLayout, onChanged: (T) -> Unit) {
    // Content is shown immediately, before any value arrives. Each later emission is forwarded to
    // onChanged while the owner is active.
    stateLayout.showContent()
    observe(owner, Observer {
        onChanged(it)
    })
}

/**
 * 监听实现自[BaseViewModel]的ViewModel，刷新[refreshLayout]的刷新加载状态和[stateLayout]
 */
fun BaseViewModel.bindRefreshState(owner: LifecycleOwner, refreshLayout: SmartRefreshLayout, stateLayout: StateLayout) {
    // The retry callback ignores both of its arguments and calls refresh(). showLoading displays
    // the loading state right away.
    stateLayout.onRefresh { _, _ ->
        refresh()
    }.showLoading()

    refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            loadMore()
        }
    })

    emptyLiveData.observe(owner, Observer { stateLayout.showEmpty() })
    errorLiveData.observe(owner, Observer { stateLayout.showError() })
    isPagedLiveData.observe(owner, Observer {
        // A false value marks load-more as exhausted. A true value takes no action here.
        if (!it) refreshLayout.finishLoadMoreWithNoMoreData()
    })
    finishRefreshLoadMoreLiveData.observe(owner, Observer {
        // Any emission ends both the load-more and refresh animations, whichever was running.
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    })
}
