/*
 * Keeps one UiState stream that starts at None and that subclasses move forward through guarded
 * setters. Each setter except the success and complete ones first runs its lambda and changes the
 * state only when that lambda returns true. The Delay variants suspend before writing, so they
 * must be called from a coroutine. RxJava subscriptions handed to addDisposable are disposed
 * together when the ViewModel is cleared.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.ViewModel
import com.welmenia.media.network.UiState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

open abstract class BaseUiStateViewModel<T> : ViewModel() {
    /**
     * The mutable flow stays private so only this class's setters can change state, while
     * observers get the read-only uiState view below.
     */
    private val _uiState: MutableStateFlow<UiState<T>> =
        MutableStateFlow(UiState.None)
    val uiState: StateFlow<UiState<T>> = _uiState

    /**
     * Writing the same singleton again emits nothing new, because StateFlow drops a value equal to
     * the current one.
     */
    fun updateStateEmpty(function: () -> Boolean) {
        if (function()) {
            _uiState.update { UiState.Empty }
        }
    }

    /**
     * The predicate runs before the delay, so a false result returns at once without suspending.
     */
    suspend fun updateStateEmptyDelay(timeMillis: Long = 100, function: () -> Boolean) {
        if (function()) {
            delay(timeMillis)
            _uiState.update { UiState.Empty }
        }
    }

    /**
     * function() runs inside update, which may call its lambda more than once if another writer
     * races it, so the supplier should have no side effects.
     */
    fun updateStateSuccess(function: () -> T) {
        _uiState.update { UiState.Success(function()) }
    }

    /**
     * Unlike the guarded variants, the supplier is evaluated only after the delay, so it sees data
     * as of that later moment.
     */
    suspend fun updateStateSuccessDelay(timeMillis: Long = 100, function: () -> T) {
        delay(timeMillis)
        _uiState.update { UiState.Success(function()) }
    }

    fun updateStateWithNoMoreData(function: () -> Boolean) {
        if (function()) {
            _uiState.update { UiState.NoMoreData }
        }
    }

    suspend fun updateStateWithNoMoreDataDelay(timeMillis: Long = 100, function: () -> Boolean) {
        if (function()) {
            delay(timeMillis)
            _uiState.update { UiState.NoMoreData }
        }
    }

    /**
     * The cause is captured when this is called, not when the predicate is evaluated.
     */
    fun updateStateError(cause: Throwable, function: () -> Boolean) {
        if (function()) {
            _uiState.update { UiState.Error(cause) }
        }
    }

    suspend fun updateStateErrorDelay(
        timeMillis: Long = 100,
        cause: Throwable,
        function: () -> Boolean
    ) {
        if (function()) {
            delay(timeMillis)
            _uiState.update { UiState.Error(cause) }
        }
    }

    /**
     * Complete is set unconditionally, replacing whatever state came before.
     */
    fun updateStateComplete() {
        _uiState.update {
            UiState.Complete
        }
    }

    suspend fun updateStateCompleteDelay(timeMillis: Long = 100) {
        delay(timeMillis)
        _uiState.update {
            UiState.Complete
        }
    }

    /***************************************************************************************
     * 管理RXjava的订阅
     *
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Subscriptions added after onCleared are disposed immediately by the already-disposed
     * CompositeDisposable.
     */
    fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    open fun refresh() {}
    open fun loadMore() {}

    override fun onCleared() {
        super.onCleared()
        mCompositeDisposable.dispose()
    }
}
