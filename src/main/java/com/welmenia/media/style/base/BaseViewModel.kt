/*
 * Gives screen ViewModels one LiveData flag per view behaviour: loading, empty, error,
 * refresh/load-more finished, paging enabled and no more data. Overrides and lambda-guarded
 * overloads set these flags to true. Most setters assign value directly, so they must be called on
 * the main thread. RxJava subscriptions are gathered in one CompositeDisposable that is disposed
 * on clearing, followed by the release hook.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmenia.media.base.ViewBehavior
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open abstract class BaseViewModel : ViewModel(), ViewBehavior {
    /***************************************************************************************
     * 管理RXjava的订阅
     *
     */
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Each event flag is set to true on every trigger, and LiveData redelivers it even when the
     * value is unchanged.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val emptyLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    val finishRefreshLoadMoreLiveData = MutableLiveData<Boolean>()
    val isPagedLiveData = MutableLiveData<Boolean>()
    val loadMoreWithNoMoreDataLiveData = MutableLiveData<Boolean>()

    /**
     * Both this method and the Disposable extension below feed the same container, which is
     * cleared in onCleared.
     */
    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /** 订阅随 ViewModel 清除而取消 */
    @JvmName("addDisposableTo")
    fun Disposable.addDisposable() = addDisposable(this)

    open fun initialize() {
    }

    /**
     * Subscriptions are disposed before release runs, so subclass cleanup does not race live
     * RxJava callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.dispose()
        // 释放持有的资源.
        release()
    }

    override fun showLoading(enable: Boolean) {
        loadingLiveData.value = enable
    }

    override fun showEmpty() {
        emptyLiveData.value = true
    }

    /**
     * Sets the flag only when the lambda returns true; a false result leaves the previous value
     * untouched.
     */
    fun showEmpty(function: () -> Boolean) {
        if (function()) {
            emptyLiveData.value = true
        }
    }

    override fun showError() {
        errorLiveData.value = true
    }

    fun showError(function: () -> Boolean) {
        if (function()) {
            errorLiveData.value = true
        }
    }

    override fun finishRefreshLoadmore() {
        finishRefreshLoadMoreLiveData.value = true
    }

    /**
     * Uses postValue, so it may be called off the main thread, and observers get the result
     * asynchronously; it posts false as well as true.
     */
    fun loadMoreEnable(function: () -> Boolean) {
        isPagedLiveData.postValue(function())
    }

    /**
     * The predicate is evaluated synchronously on the calling thread, which must be the main
     * thread because of the direct value assignment.
     */
    fun loadMoreWithNoMoreData(function: () -> Boolean) {
        if (function()) {
            loadMoreWithNoMoreDataLiveData.value = true
        }
    }

    open fun refresh() {
        /* no-op */
    }

    open fun loadMore() {
        /* no-op */
    }

    /**
     * 提供释放数据的接口.
     */
    open fun release() {
    }
}
